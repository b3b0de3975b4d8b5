// Stands in for the host rd protocol schedulers.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

/** A scheduler running queued actions one after another on a thread of its own until [lifetime] ends. */
@Deprecated("Use coroutines")
fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler {
    val executor = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }
    lifetime.onTermination { executor.shutdown() }
    return object : IScheduler {
        override fun queue(action: () -> Unit) {
            executor.execute(action)
        }
    }
}
