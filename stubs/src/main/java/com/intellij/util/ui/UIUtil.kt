// Stands in for the host's Swing helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import javax.swing.SwingUtilities

object UIUtil {
    /** True when the look and feel's panel background is dark. */
    @JvmStatic
    fun isUnderDarcula(): Boolean {
        val background = javax.swing.UIManager.getColor("Panel.background") ?: return false
        return (background.red * 299 + background.green * 587 + background.blue * 114) / 1000 < 128
    }

    @JvmStatic
    fun uiTraverser(root: Component): JBTreeTraverser<Component> =
        JBTreeTraverser(root) { (it as? Container)?.components?.asList() ?: emptyList() }

    @JvmStatic
    fun layoutRecursively(component: Component) {
        if (component !is Container) return
        component.doLayout()
        component.components.forEach { layoutRecursively(it) }
    }

    @JvmStatic
    fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)

    @JvmStatic
    fun setCursor(component: Component, cursor: Cursor?) {
        if (component.cursor != cursor) component.cursor = cursor
    }

    @JvmStatic
    fun invokeLaterIfNeeded(runnable: Runnable) {
        if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
    }

    @JvmStatic
    fun invokeAndWaitIfNeeded(runnable: Runnable) {
        if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeAndWait(runnable)
    }

    /** True for a plain left click event of type [eventId]. */
    @JvmStatic
    fun isActionClick(e: java.awt.event.MouseEvent, eventId: Int): Boolean =
        e.id == eventId && SwingUtilities.isLeftMouseButton(e) && !e.isPopupTrigger

    /** [font] as a composite font that falls back to other fonts for characters it lacks. */
    @JvmStatic
    fun getFontWithFallback(font: java.awt.Font): java.awt.Font =
        javax.swing.text.StyleContext.getDefaultStyleContext().getFont(font.family, font.style, font.size).deriveFont(font.size2D)

    @JvmStatic
    fun getListForeground(selected: Boolean, focused: Boolean): Color =
        javax.swing.UIManager.getColor(if (selected) "List.selectionForeground" else "List.foreground") ?: Color.BLACK

    @JvmStatic
    fun getListBackground(selected: Boolean, focused: Boolean): Color =
        if (selected) javax.swing.UIManager.getColor("List.selectionBackground") ?: Color.LIGHT_GRAY else getListBackground()

    @JvmStatic
    fun getListBackground(): Color = javax.swing.UIManager.getColor("List.background") ?: Color.WHITE
}
