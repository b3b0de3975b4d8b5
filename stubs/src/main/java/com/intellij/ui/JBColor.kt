// Stands in for the host's theme-aware color.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

open class JBColor(regular: Color) : Color(regular.rgb, true) {
    /** Colours given as ARGB values; the stand-in keeps the light theme's [rgb]. */
    constructor(rgb: Int, darkRgb: Int) : this(Color(rgb, true))

    /** The stand-in keeps the light theme's [regular] colour. */
    constructor(regular: Color, dark: Color) : this(regular)

    companion object {
        @JvmField
        val MAGENTA: Color = JBColor(Color.MAGENTA)

        @JvmField
        val PanelBackground: Color = JBColor(UIManager.getColor("Panel.background") ?: Color.LIGHT_GRAY)

        /** The look and feel's colour [name], else [default]. */
        @JvmStatic
        fun namedColor(name: String, default: Color): Color = UIManager.getColor(name) ?: default

        @JvmStatic
        fun foreground(): Color = UIManager.getColor("Label.foreground") ?: Color.BLACK

        @JvmField
        val GRAY: Color = JBColor(Color.GRAY)

        @JvmField
        val PINK: Color = JBColor(Color.PINK)

        @JvmStatic
        fun background(): Color = UIManager.getColor("Panel.background") ?: Color.WHITE

        @JvmStatic
        fun border(): Color = UIManager.getColor("Separator.foreground") ?: Color.GRAY
    }
}
