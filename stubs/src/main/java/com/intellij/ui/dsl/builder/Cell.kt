// Stands in for the host UI DSL's cell holding one component.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

open class Cell<out T : JComponent>(val component: T)
