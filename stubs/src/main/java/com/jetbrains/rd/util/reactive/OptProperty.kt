// Stands in for the host rd protocol property that may have no value yet: advising hands over the value once set, then each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any> : ISource<T> {
    private val property = Property<T?>(null)

    val valueOrNull: T?
        get() = property.value

    fun set(newValue: T) = property.set(newValue)

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) = property.advise(lifetime) { it?.let(handler) }
}

fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
