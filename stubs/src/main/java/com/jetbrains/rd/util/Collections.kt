// Stands in for the host rd protocol collection helpers.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableMap

/** Adds [value] for as long as [lifetime] lasts; it must not be there yet. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
    if (!lifetime.isAlive) return
    require(!contains(value)) { "Already added: $value" }
    add(value)
    lifetime.onTermination { remove(value) }
}

/** Puts [value] under [key] for as long as [lifetime] lasts. */
fun <K : Any, V : Any> ViewableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
    if (!lifetime.isAlive) return
    put(key, value)
    lifetime.onTermination { remove(key) }
}
