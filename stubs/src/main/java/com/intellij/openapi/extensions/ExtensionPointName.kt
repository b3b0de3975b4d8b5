// Stands in for the host's extension point name.
package com.intellij.openapi.extensions

class ExtensionPointName<T : Any>(val name: String) {
    companion object {
        @JvmStatic
        fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
    }
}
