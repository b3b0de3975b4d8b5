// Stands in for the host's simple dialog builder: shows the center panel with OK and Cancel buttons.
package com.intellij.openapi.ui

import com.intellij.util.ui.UIUtil
import javax.swing.JComponent
import javax.swing.JOptionPane
import javax.swing.UIManager

open class DialogBuilder {
    fun interface CustomizableAction {
        fun setText(text: String)
    }

    private var centerPanel: JComponent? = null
    private var title: String? = null
    private var okText: String = UIManager.getString("OptionPane.okButtonText")
    private var cancelText: String = UIManager.getString("OptionPane.cancelButtonText")

    fun setCenterPanel(centerPanel: JComponent) {
        this.centerPanel = centerPanel
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun addOkAction(): CustomizableAction = CustomizableAction { okText = it }

    fun addCancelAction(): CustomizableAction = CustomizableAction { cancelText = it }

    /** Shows the dialog until it is cancelled or its panels validate; returns the exit code. */
    fun show(): Int {
        while (true) {
            val choice = JOptionPane.showOptionDialog(null, centerPanel, title, JOptionPane.OK_CANCEL_OPTION,
                                                      JOptionPane.PLAIN_MESSAGE, null, arrayOf(okText, cancelText), okText)
            if (choice != OK_EXIT_CODE) return CANCEL_EXIT_CODE
            val errors = centerPanel?.let { panel ->
                UIUtil.uiTraverser(panel).preOrderDfsTraversal().filter { it is DialogPanel }.flatMap { (it as DialogPanel).validateAll() }
            }.orEmpty()
            if (errors.isEmpty()) return OK_EXIT_CODE
            JOptionPane.showMessageDialog(centerPanel, errors.joinToString("\n") { it.message }, title, JOptionPane.ERROR_MESSAGE)
        }
    }

    companion object {
        const val OK_EXIT_CODE: Int = 0
        const val CANCEL_EXIT_CODE: Int = 1
    }
}
