// Stands in for the host's text antialiasing setting; the desktop's font hints decide.
package com.intellij.ide.ui

import java.awt.RenderingHints
import java.awt.Toolkit

enum class AntialiasingType {
    SUBPIXEL,
    GREYSCALE,
    OFF;

    companion object {
        /** The text antialiasing rendering hint of the editor or of the rest of the UI. */
        @JvmStatic
        fun getKeyForCurrentScope(@Suppress("UNUSED_PARAMETER") inEditor: Boolean): Any? {
            val hints = Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints") as? Map<*, *>
            return hints?.get(RenderingHints.KEY_TEXT_ANTIALIASING) ?: RenderingHints.VALUE_TEXT_ANTIALIAS_ON
        }
    }
}
