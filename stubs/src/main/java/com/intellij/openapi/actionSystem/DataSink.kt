// Stands in for the host's sink of a component's data.
package com.intellij.openapi.actionSystem

interface DataSink {
    fun <T> set(key: DataKey<T>, data: T?)
}
