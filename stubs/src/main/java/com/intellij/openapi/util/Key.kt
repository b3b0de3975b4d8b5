// Stands in for the host's typed key.
package com.intellij.openapi.util

open class Key<T>(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun <T> create(name: String): Key<T> = Key(name)
    }
}
