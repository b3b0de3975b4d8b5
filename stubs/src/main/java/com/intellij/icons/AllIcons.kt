// Stands in for the host's icon set; icons come from the look and feel.
package com.intellij.icons

import javax.swing.Icon
import javax.swing.ImageIcon
import javax.swing.UIManager

object AllIcons {
    object General {
        @JvmField
        val ContextHelp: Icon = UIManager.getIcon("OptionPane.questionIcon") ?: ImageIcon()

        @JvmField
        val SuccessLogin: Icon = UIManager.getIcon("OptionPane.informationIcon") ?: ImageIcon()

        @JvmField
        val NotificationWarning: Icon = UIManager.getIcon("OptionPane.warningIcon") ?: ImageIcon()

        @JvmField
        val ArrowDown: Icon = UIManager.getIcon("Tree.expandedIcon") ?: ImageIcon()

        @JvmField
        val ArrowRight: Icon = UIManager.getIcon("Tree.collapsedIcon") ?: ImageIcon()
    }

    object Debugger {
        @JvmField
        val Console: Icon = UIManager.getIcon("FileView.computerIcon") ?: ImageIcon()
    }

    object Toolwindows {
        @JvmField
        val ToolWindowProject: Icon = UIManager.getIcon("FileView.directoryIcon") ?: ImageIcon()
    }

    object Ide {
        @JvmField
        val External_link_arrow: Icon = UIManager.getIcon("Tree.expandedIcon") ?: ImageIcon()
    }

    object Actions {
        @JvmField
        val Back: Icon = UIManager.getIcon("Table.ascendingSortIcon") ?: ImageIcon()
    }

    object Plugins {
        @JvmField
        val PluginLogo: Icon = UIManager.getIcon("FileView.fileIcon") ?: ImageIcon()

        @JvmField
        val Disabled: Icon = UIManager.getIcon("OptionPane.errorIcon") ?: ImageIcon()
    }
}
