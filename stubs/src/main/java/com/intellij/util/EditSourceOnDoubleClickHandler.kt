// Stands in for the host's double-click navigation of trees.
package com.intellij.util

import com.intellij.pom.Navigatable
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JTree

object EditSourceOnDoubleClickHandler {
    /** Navigates to the node double-clicked in [tree]. */
    open class TreeMouseListener(private val tree: JTree) : MouseAdapter() {
        override fun mouseClicked(e: MouseEvent) {
            if (e.clickCount != 2 || e.button != MouseEvent.BUTTON1) return
            val node = tree.getPathForLocation(e.x, e.y)?.lastPathComponent as? Navigatable ?: return
            if (node.canNavigate()) node.navigate(true)
        }

        fun installOn(tree: JTree) {
            tree.addMouseListener(this)
        }
    }
}
