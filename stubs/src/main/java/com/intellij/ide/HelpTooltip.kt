// Stands in for the host's help tooltip: a plain Swing tooltip.
package com.intellij.ide

import javax.swing.JComponent
import javax.swing.ToolTipManager

class HelpTooltip {
    private var description: String? = null

    fun setDescription(description: String?): HelpTooltip {
        this.description = description
        return this
    }

    fun installOn(component: JComponent) {
        component.toolTipText = description
    }

    companion object {
        @JvmStatic
        fun dispose(component: JComponent) {
            component.toolTipText = null
        }

        @JvmStatic
        fun hide(component: JComponent) {
            ToolTipManager.sharedInstance().unregisterComponent(component)
            if (component.toolTipText != null) ToolTipManager.sharedInstance().registerComponent(component)
        }
    }
}
