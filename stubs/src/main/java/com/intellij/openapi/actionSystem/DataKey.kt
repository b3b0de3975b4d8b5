// Stands in for the host's typed data key.
package com.intellij.openapi.actionSystem

class DataKey<T> private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun <T> create(name: String): DataKey<T> = DataKey(name)
    }
}
