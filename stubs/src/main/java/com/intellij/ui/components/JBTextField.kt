// Stands in for the host's text field with placeholder text.
package com.intellij.ui.components

import com.intellij.util.ui.StatusText
import java.awt.Graphics
import javax.swing.JTextField

open class JBTextField : JTextField() {
    val emptyText: StatusText = StatusText(this)

    override fun paintComponent(g: Graphics) {
        super.paintComponent(g)
        if (text.isEmpty() && emptyText.text.isNotEmpty()) {
            g.color = disabledTextColor
            g.drawString(emptyText.text, insets.left, insets.top + g.fontMetrics.ascent)
        }
    }
}
