// Stands in for the host UI DSL's group of radio buttons bound to one value.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.ButtonGroup
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(private val owner: DialogPanel) {
    private val group = ButtonGroup()
    private val buttons = mutableListOf<Pair<JRadioButton, Any?>>()

    internal fun add(button: JRadioButton, value: Any?) {
        group.add(button)
        buttons.add(button to value)
    }

    fun <T> bind(property: MutableProperty<T>, type: Class<T>) {
        owner.resetCallbacks.add {
            val value = property.get()
            buttons.forEach { (button, buttonValue) -> button.isSelected = buttonValue == value }
        }
        owner.applyCallbacks.add {
            buttons.find { it.first.isSelected }?.let { property.set(type.cast(it.second)) }
        }
    }
}
