// Stands in for the host's data context of a component.
package com.intellij.openapi.actionSystem

fun interface DataContext {
    fun getData(dataId: String): Any?
}
