// Stands in for the host's action.
package com.intellij.openapi.actionSystem

import javax.swing.AbstractAction
import javax.swing.JComponent

abstract class AnAction {
    open fun update(e: AnActionEvent) {
    }

    abstract fun actionPerformed(e: AnActionEvent)

    open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

    /** Runs this action when a key of [shortcutSet] is pressed in [component], if the action is enabled then. */
    fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: JComponent) {
        val key = this
        component.actionMap.put(key, object : AbstractAction() {
            override fun actionPerformed(e: java.awt.event.ActionEvent) {
                val event = AnActionEvent(null)
                update(event)
                if (event.presentation.isEnabled) actionPerformed(event)
            }
        })
        shortcutSet.keyStrokes.forEach { component.getInputMap(JComponent.WHEN_FOCUSED).put(it, key) }
    }
}
