// Stands in for the host's editor colour scheme manager.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

class EditorColorsManager private constructor() {
    val globalScheme = EditorColorsScheme(FontPreferences())

    companion object {
        @JvmField
        val TOPIC: Topic<EditorColorsListener> = Topic(EditorColorsListener::class.java)

        private val instance = EditorColorsManager()

        @JvmStatic
        fun getInstance(): EditorColorsManager = instance
    }
}
