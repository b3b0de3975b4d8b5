// Stands in for the host rd protocol map whose entries can be viewed, each for as long as it stays in the map.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CopyOnWriteArrayList

class ViewableMap<K : Any, V : Any> {
    private val entries = LinkedHashMap<K, Pair<V, MutableList<LifetimeDefinition>>>()
    private val viewers = CopyOnWriteArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

    fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
        if (!lifetime.isAlive) return
        val viewer = lifetime to handler
        viewers.add(viewer)
        lifetime.onTermination { viewers.remove(viewer) }
        synchronized(entries) { entries.toList() }.forEach { (key, entry) -> show(viewer, key, entry) }
    }

    fun put(key: K, value: V) {
        remove(key)
        val entry = value to mutableListOf<LifetimeDefinition>()
        synchronized(entries) { entries[key] = entry }
        viewers.forEach { show(it, key, entry) }
    }

    fun remove(key: K) {
        val entry = synchronized(entries) { entries.remove(key) } ?: return
        entry.second.asReversed().forEach { it.terminate() }
    }

    private fun show(viewer: Pair<Lifetime, (Lifetime, K, V) -> Unit>, key: K, entry: Pair<V, MutableList<LifetimeDefinition>>) {
        val entryLifetime = viewer.first.createNested()
        entry.second.add(entryLifetime)
        viewer.second(entryLifetime, key, entry.first)
    }
}
