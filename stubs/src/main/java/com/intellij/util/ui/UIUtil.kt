// Stands in for the host's Swing helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import javax.swing.SwingUtilities

object UIUtil {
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
}
