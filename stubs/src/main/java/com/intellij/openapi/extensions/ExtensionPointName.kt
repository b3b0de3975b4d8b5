// Stands in for the host's extension point name.
package com.intellij.openapi.extensions

class ExtensionPointName<T : Any>(val name: String) {
    /** This build reads no plugin descriptors, so no extension is registered. */
    val extensionList: List<T>
        get() = emptyList()

    companion object {
        @JvmStatic
        fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
    }
}
