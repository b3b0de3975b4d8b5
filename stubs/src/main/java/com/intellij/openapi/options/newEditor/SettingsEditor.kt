// Stands in for the host's settings editor: a panel showing the selected page.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import java.awt.BorderLayout
import javax.swing.JPanel

class SettingsEditor : JPanel(BorderLayout()) {
    fun select(configurable: Configurable) {
        removeAll()
        configurable.createComponent()?.let { add(it, BorderLayout.CENTER) }
        revalidate()
        repaint()
    }
}
