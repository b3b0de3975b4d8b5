// Stands in for the host's listener of editor colour scheme changes.
package com.intellij.openapi.editor.colors

fun interface EditorColorsListener {
    fun globalSchemeChange(scheme: EditorColorsScheme?)
}
