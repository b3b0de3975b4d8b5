// Stands in for the host's text field with a browse button.
package com.intellij.openapi.ui

import com.intellij.ui.components.JBTextField
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.awt.event.ActionListener
import javax.swing.JButton
import javax.swing.JPanel

open class TextFieldWithBrowseButton : JPanel(BorderLayout()) {
    val textField: JBTextField = JBTextField()

    internal val placeholder: StatusText get() = textField.emptyText

    var text: String
        get() = textField.text
        set(value) {
            textField.text = value
        }

    private val button = JButton("...")

    init {
        add(textField, BorderLayout.CENTER)
        add(button, BorderLayout.EAST)
    }

    fun addActionListener(listener: ActionListener) {
        button.addActionListener(listener)
    }
}

val TextFieldWithBrowseButton.emptyText: StatusText
    get() = placeholder
