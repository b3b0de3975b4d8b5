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

    @JvmStatic
    fun insets(top: Int, left: Int, bottom: Int, right: Int): JBInsets = JBInsets(top, left, bottom, right)

    @JvmStatic
    fun insetsTop(top: Int): JBInsets = insets(top, 0, 0, 0)

    @JvmStatic
    fun insetsBottom(bottom: Int): JBInsets = insets(0, 0, bottom, 0)

    @JvmStatic
    fun emptyInsets(): JBInsets = JBInsets.emptyInsets()

    @JvmStatic
    fun insets(topBottom: Int, leftRight: Int): JBInsets = insets(topBottom, leftRight, topBottom, leftRight)

    object Panels {
        @JvmStatic
        fun simplePanel(): com.intellij.util.ui.components.BorderLayoutPanel = com.intellij.util.ui.components.BorderLayoutPanel()
    }

    object Fonts {
        @JvmStatic
        fun label(): JBFont = JBFont.regular()

        @JvmStatic
        fun smallFont(): JBFont = JBFont.regular().biggerOn(-2f)
    }

    object Borders {
        @JvmStatic
        fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

        @JvmStatic
        fun emptyTop(offset: Int): Border = empty(offset, 0, 0, 0)

        @JvmStatic
        fun empty(offset: Int): Border = empty(offset, offset, offset, offset)

        @JvmStatic
        fun empty(): Border = empty(0)

        @JvmStatic
        fun empty(insets: Insets): Border = empty(insets.top, insets.left, insets.bottom, insets.right)

        @JvmStatic
        fun emptyRight(offset: Int): Border = empty(0, 0, 0, offset)

        @JvmStatic
        fun customLine(color: java.awt.Color): Border = customLine(color, 1, 1, 1, 1)

        @JvmStatic
        fun empty(topAndBottom: Int, leftAndRight: Int): Border = empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight)

        @JvmStatic
        fun customLine(color: java.awt.Color, top: Int, left: Int, bottom: Int, right: Int): Border =
            BorderFactory.createMatteBorder(top, left, bottom, right, color)
    }

    object CurrentTheme {
        object Popup {
            object Selection {
                @JvmField
                val ARC: JBValue = JBValue(8f)

                @JvmField
                val LEFT_RIGHT_INSET: JBValue = JBValue(8f)
            }
        }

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
