// Stands in for the host's screen helpers.
package com.intellij.ui

import java.awt.GraphicsEnvironment
import java.awt.Rectangle

object ScreenUtil {
    /** Moves and shrinks [bounds] into the screen that holds most of it. */
    @JvmStatic
    fun fitToScreen(bounds: Rectangle) {
        val screens = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.bounds }
        val screen = screens.maxByOrNull { it.intersection(bounds).let { part -> if (part.isEmpty) 0 else part.width * part.height } } ?: return
        bounds.width = minOf(bounds.width, screen.width)
        bounds.height = minOf(bounds.height, screen.height)
        bounds.x = bounds.x.coerceIn(screen.x, screen.x + screen.width - bounds.width)
        bounds.y = bounds.y.coerceIn(screen.y, screen.y + screen.height - bounds.height)
    }
}
