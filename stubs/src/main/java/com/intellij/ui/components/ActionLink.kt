// Stands in for the host's link-looking button.
package com.intellij.ui.components

import java.awt.event.ActionListener
import javax.swing.JButton

class ActionLink(text: String, listener: ActionListener) : JButton(text) {
    init {
        isBorderPainted = false
        isContentAreaFilled = false
        addActionListener(listener)
    }
}
