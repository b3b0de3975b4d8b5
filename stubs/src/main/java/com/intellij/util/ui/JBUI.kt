// Stands in for the host's UI metrics and borders, unscaled.
package com.intellij.util.ui

import com.intellij.ui.JBValue
import java.awt.Dimension
import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
    @JvmStatic
    fun size(width: Int, height: Int): Dimension = Dimension(width, height)

    @JvmStatic
    fun scale(i: Int): Int = i

    object Borders {
        @JvmStatic
        fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

        @JvmStatic
        fun emptyTop(offset: Int): Border = empty(offset, 0, 0, 0)

        @JvmStatic
        fun empty(topAndBottom: Int, leftAndRight: Int): Border = empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight)

        @JvmStatic
        fun customLine(color: java.awt.Color, top: Int, left: Int, bottom: Int, right: Int): Border =
            BorderFactory.createMatteBorder(top, left, bottom, right, color)
    }

    object CurrentTheme {
        object MainToolbar {
            object Dropdown {
                @JvmStatic
                fun borderInsets(): Insets = Insets(3, 8, 3, 8)
            }

            object Button {
                @JvmStatic
                fun hoverArc(): JBValue = JBValue(8f)
            }
        }
    }
}
