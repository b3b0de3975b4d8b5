// Stands in for the host's panel built by the UI DSL, with its bindings and validations.
package com.intellij.openapi.ui

import java.awt.BorderLayout
import javax.swing.JPanel

open class DialogPanel : JPanel(BorderLayout()) {
    internal val resetCallbacks = mutableListOf<() -> Unit>()
    internal val applyCallbacks = mutableListOf<() -> Unit>()
    internal val validationCallbacks = mutableListOf<() -> ValidationInfo?>()

    fun apply() {
        applyCallbacks.forEach { it() }
    }

    internal fun reset() {
        resetCallbacks.forEach { it() }
    }

    internal fun validateAll(): List<ValidationInfo> = validationCallbacks.mapNotNull { it() }
}
