// Stands in for the host's registry value; values are read from system properties of the same key.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import java.awt.Color

class RegistryValue(val key: String) {
    fun asString(): String? = System.getProperty(key)

    fun asBoolean(): Boolean = asString().toBoolean()

    fun asInteger(): Int = asString()?.trim()?.toIntOrNull() ?: 0

    fun asColor(defaultValue: Color?): Color? =
        asString()?.trim()?.let { runCatching { Color.decode(if (it.startsWith("#")) it else "#$it") }.getOrNull() } ?: defaultValue

    /** System properties set before start-up do not change later, so there is nothing to report. */
    @Suppress("UNUSED_PARAMETER")
    fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    }
}
