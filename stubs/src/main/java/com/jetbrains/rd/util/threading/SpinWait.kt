// Stands in for the host rd protocol's spin wait.
package com.jetbrains.rd.util.threading

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.Duration

object SpinWait {
    /** Waits until [condition] holds, [timeout] passes or [lifetime] ends; true when the condition holds. */
    fun spinUntil(lifetime: Lifetime, timeout: Duration, condition: () -> Boolean): Boolean {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (!condition()) {
            if (!lifetime.isAlive || System.nanoTime() >= deadline) return false
            Thread.sleep(1)
        }
        return true
    }
}
