// Stands in for the host UI DSL's cell holding one component.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener

open class Cell<out T : JComponent>(val component: T) {
    internal var owner: DialogPanel? = null
    internal var rightGap: RightGap? = null
    internal var alignX: AlignX? = null

    fun gap(rightGap: RightGap): Cell<T> = apply { this.rightGap = rightGap }

    fun align(alignX: AlignX): Cell<T> = apply { this.alignX = alignX }

    fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

    fun onChanged(listener: (T) -> Unit): Cell<T> = apply {
        val textField = (component as? TextFieldWithBrowseButton)?.textField
                        ?: throw UnsupportedOperationException("onChanged: " + component.javaClass.name)
        textField.document.addDocumentListener(object : DocumentListener {
            override fun insertUpdate(e: DocumentEvent) = listener(component)
            override fun removeUpdate(e: DocumentEvent) = listener(component)
            override fun changedUpdate(e: DocumentEvent) = listener(component)
        })
    }

    fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T> = apply {
        owner?.validationCallbacks?.add { callback(component) }
    }
}
