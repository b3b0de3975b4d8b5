// Stands in for the host UI DSL's component bindings.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.AbstractButton
import javax.swing.JComboBox
import kotlin.reflect.KMutableProperty0

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(property: KMutableProperty0<String>): Cell<T> = apply {
    owner?.resetCallbacks?.add { component.text = property.get() }
    owner?.applyCallbacks?.add { property.set(component.text) }
}

fun <T> Cell<JComboBox<T>>.bindItem(property: MutableProperty<T?>): Cell<JComboBox<T>> = apply {
    owner?.resetCallbacks?.add { component.selectedItem = property.get() }
    @Suppress("UNCHECKED_CAST")
    owner?.applyCallbacks?.add { property.set(component.selectedItem as T?) }
}

fun <T : AbstractButton> Cell<T>.selected(value: Boolean): Cell<T> = apply { component.isSelected = value }
