// Stands in for the host's pointer to a model element.
package com.intellij.model

interface Pointer<out T> {
    fun dereference(): T?
}
