// Stands in for the host's observable property.
package com.intellij.openapi.observable.properties

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class AtomicProperty<T>(initialValue: T) {
    private val value = AtomicReference(initialValue)
    private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    fun get(): T = value.get()

    fun set(newValue: T) {
        value.set(newValue)
        listeners.forEach { it(newValue) }
    }

    fun afterChange(listener: (T) -> Unit) {
        listeners.add(listener)
    }
}
