// Stands in for the host's text field with a browse button.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.awt.Graphics
import javax.swing.JButton
import javax.swing.JPanel
import javax.swing.JTextField

open class TextFieldWithBrowseButton : JPanel(BorderLayout()) {
    val textField: JTextField = object : JTextField() {
        override fun paintComponent(g: Graphics) {
            super.paintComponent(g)
            if (text.isEmpty() && placeholder.text.isNotEmpty()) {
                g.color = disabledTextColor
                g.drawString(placeholder.text, insets.left, insets.top + g.fontMetrics.ascent)
            }
        }
    }

    internal val placeholder = StatusText(textField)

    init {
        add(textField, BorderLayout.CENTER)
        add(JButton("..."), BorderLayout.EAST)
    }
}

val TextFieldWithBrowseButton.emptyText: StatusText
    get() = placeholder
