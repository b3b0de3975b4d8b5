// Stands in for the host rd protocol property: advising hands over the current value, then each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class Property<T>(initialValue: T) : ISource<T> {
    private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    @Volatile
    var value: T = initialValue
        set(newValue) {
            if (newValue == field) return
            field = newValue
            listeners.forEach { it(newValue) }
        }

    fun set(newValue: T) {
        value = newValue
    }

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
        if (!lifetime.isAlive) return
        listeners.add(handler)
        lifetime.onTermination { listeners.remove(handler) }
        handler(value)
    }
}
