// Stands in for the host's editor colour scheme with its font preferences.
package com.intellij.openapi.editor.colors

class EditorColorsScheme(val fontPreferences: FontPreferences)

/** The editor font: read from the `editor.font.family` and `editor.font.size` properties. */
class FontPreferences {
    val fontFamily: String = System.getProperty("editor.font.family", java.awt.Font.MONOSPACED)
    val regularSubFamily: String? = null
    val boldSubFamily: String? = null

    fun getSize2D(@Suppress("UNUSED_PARAMETER") fontFamily: String): Float =
        System.getProperty("editor.font.size")?.toFloatOrNull() ?: 13f
}
