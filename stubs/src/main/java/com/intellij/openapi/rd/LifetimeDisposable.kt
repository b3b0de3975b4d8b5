// Stands in for the host's bridge from rd lifetimes to disposables.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A disposable disposed when this lifetime ends. */
fun Lifetime.createNestedDisposable(): Disposable {
    val disposable = object : Disposable {
        override fun dispose() {}
    }
    onTermination { Disposer.dispose(disposable) }
    return disposable
}

/** A lifetime that ends when this disposable is disposed. */
fun Disposable.defineNestedLifetime(): LifetimeDefinition {
    val definition = Lifetime.Eternal.createNested()
    Disposer.register(this, object : Disposable {
        override fun dispose() = definition.terminate()
    })
    return definition
}
