// Stands in for the host's tree of disposables.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
    private val children = HashMap<Disposable, MutableList<Disposable>>()

    @JvmStatic
    @Synchronized
    fun register(parent: Disposable, child: Disposable) {
        children.getOrPut(parent) { mutableListOf() }.add(child)
    }

    @JvmStatic
    fun newDisposable(): Disposable = object : Disposable {
        override fun dispose() {
        }
    }

    @JvmStatic
    fun dispose(disposable: Disposable) {
        val nested = synchronized(this) { children.remove(disposable).orEmpty() }
        nested.asReversed().forEach { dispose(it) }
        disposable.dispose()
    }
}
