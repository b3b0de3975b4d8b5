// Stands in for the host's popup menu installer.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JMenuItem
import javax.swing.JPopupMenu

object PopupHandler {
    /** Shows the actions of [group] in a popup menu on the popup trigger in [component]. */
    @JvmStatic
    fun installPopupMenu(component: JComponent, group: ActionGroup, @Suppress("UNUSED_PARAMETER") place: String) {
        component.addMouseListener(object : MouseAdapter() {
            override fun mousePressed(e: MouseEvent) = showIfTrigger(e)

            override fun mouseReleased(e: MouseEvent) = showIfTrigger(e)

            private fun showIfTrigger(e: MouseEvent) {
                if (!e.isPopupTrigger) return
                val menu = JPopupMenu()
                group.getChildren(null).forEach { action ->
                    val event = AnActionEvent(null)
                    action.update(event)
                    menu.add(JMenuItem(event.presentation.text ?: action.javaClass.simpleName).apply {
                        isEnabled = event.presentation.isEnabled
                        addActionListener { action.actionPerformed(event) }
                    })
                }
                menu.show(component, e.x, e.y)
            }
        })
    }
}
