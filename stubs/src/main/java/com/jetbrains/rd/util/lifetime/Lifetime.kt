// Stands in for the host rd protocol lifetime.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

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
        val actions = synchronized(nested) { terminationActions.toList().also { terminationActions.clear() } }
        actions.asReversed().forEach { it() }
    }

    private val terminationActions = mutableListOf<() -> Unit>()

    /** Runs [action] when this lifetime ends, at once when it has ended. */
    fun onTermination(action: () -> Unit) {
        val added = synchronized(nested) { isAlive && terminationActions.add(action) }
        if (!added) action()
    }

    fun bracketIfAlive(opening: () -> Unit, terminationAction: () -> Unit) {
        if (!isAlive) return
        opening()
        onTermination(terminationAction)
    }

    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
    }

    companion object {
        val Eternal: Lifetime = Lifetime()
    }
}

val Lifetime.isNotAlive: Boolean
    get() = !isAlive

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
