// Stands in for the host's UI mode switch.
package com.intellij.ui

import javax.swing.SwingUtilities
import javax.swing.UIManager

class ExperimentalUI {
    fun saveCurrentValueAndReapplyDefaultLaf() {
        SwingUtilities.invokeLater { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()) }
    }

    companion object {
        private val instance = ExperimentalUI()

        @JvmStatic
        fun getInstance(): ExperimentalUI = instance

        /** The new UI is on unless the `ide.experimental.ui` system property says false. */
        @JvmStatic
        fun isNewUI(): Boolean = System.getProperty("ide.experimental.ui", "true").toBoolean()
    }
}
