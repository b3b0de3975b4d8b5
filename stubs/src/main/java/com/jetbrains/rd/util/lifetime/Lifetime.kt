// Stands in for the host rd protocol lifetime.
package com.jetbrains.rd.util.lifetime

open class Lifetime {
    private val nested = mutableListOf<LifetimeDefinition>()

    @Volatile
    var isAlive: Boolean = true
        protected set

    fun createNested(): LifetimeDefinition {
        val child = LifetimeDefinition()
        synchronized(nested) { nested.add(child) }
        return child
    }

    protected fun terminateNested() {
        val children = synchronized(nested) { nested.toList().also { nested.clear() } }
        children.forEach { it.terminate() }
    }
}

class LifetimeDefinition : Lifetime() {
    val lifetime: Lifetime get() = this

    fun terminate() {
        isAlive = false
        terminateNested()
    }
}

class SequentialLifetimes(private val parent: Lifetime) {
    private var current: LifetimeDefinition? = null

    @Synchronized
    fun next(): LifetimeDefinition {
        current?.terminate()
        return parent.createNested().also { current = it }
    }
}
