// Stands in for the host's registry of advanced settings.
package com.intellij.openapi.util.registry

object Registry {
    @JvmStatic
    fun get(key: String): RegistryValue = RegistryValue(key)

    @JvmStatic
    fun `is`(key: String): Boolean = get(key).asBoolean()

    @JvmStatic
    fun `is`(key: String, defaultValue: Boolean): Boolean = get(key).asString()?.toBoolean() ?: defaultValue

    @JvmStatic
    fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
        (get(key).asString()?.trim()?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
}
