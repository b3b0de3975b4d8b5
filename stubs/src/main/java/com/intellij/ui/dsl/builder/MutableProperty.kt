// Stands in for the host UI DSL's bound property.
package com.intellij.ui.dsl.builder

import kotlin.reflect.KMutableProperty0

interface MutableProperty<T> {
    fun get(): T
    fun set(value: T)
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> {
    val property = this
    return object : MutableProperty<T> {
        override fun get(): T = property.get()
        override fun set(value: T) = property.set(value)
    }
}

fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> {
    val property = this
    return object : MutableProperty<T?> {
        override fun get(): T? = property.get()
        override fun set(value: T?) {
            if (value != null) property.set(value)
        }
    }
}
