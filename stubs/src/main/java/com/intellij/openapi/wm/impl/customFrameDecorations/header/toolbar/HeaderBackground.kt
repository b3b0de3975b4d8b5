// Stands in for the host's main toolbar header colours.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent
import javax.swing.UIManager

/** The background of [component] in the main toolbar header for the button [state]. */
fun getHeaderBackgroundColor(component: JComponent, state: Int): Color? = when (state) {
    ActionButtonComponent.PUSHED -> UIManager.getColor("Button.select") ?: component.background?.darker()
    ActionButtonComponent.POPPED -> component.background?.brighter()
    else -> null
}
