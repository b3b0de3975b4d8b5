// Stands in for the host's look of action buttons: a plain filled background.
package com.intellij.openapi.actionSystem.ex

import java.awt.Graphics
import javax.swing.JComponent

open class ActionButtonLook {
    fun paintBackground(g: Graphics, component: JComponent) {
        if (!component.isOpaque) return
        g.color = component.background
        g.fillRect(0, 0, component.width, component.height)
    }

    fun updateUI() {
    }

    companion object {
        @JvmField
        val SYSTEM_LOOK = ActionButtonLook()
    }
}
