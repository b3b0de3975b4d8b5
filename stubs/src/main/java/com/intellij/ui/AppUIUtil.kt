// Stands in for the host's application UI helpers.
package com.intellij.ui

import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.scale.ScaleContext
import java.awt.Frame
import java.awt.Image
import java.awt.RenderingHints
import javax.swing.Icon
import javax.swing.ImageIcon
import kotlin.math.roundToInt

object AppUIUtil {
    /** The UI's fractional metrics rendering hint, on when the `ide.text.fractional.metrics` registry key says so. */
    @JvmStatic
    fun getAdjustedFractionalMetricsValue(): Any =
        if (Registry.`is`("ide.text.fractional.metrics", false)) RenderingHints.VALUE_FRACTIONALMETRICS_ON
        else RenderingHints.VALUE_FRACTIONALMETRICS_OFF

    /** The icon of the application's windows at [size] pixels on the scale of [ctx]; empty while no window has one. */
    @JvmStatic
    fun loadApplicationIcon(ctx: ScaleContext, size: Int): Icon {
        val image = Frame.getFrames().firstNotNullOfOrNull { it.iconImage } ?: return ImageIcon()
        val pixels = (size * ctx.scale).roundToInt()
        return ImageIcon(image.getScaledInstance(pixels, pixels, Image.SCALE_SMOOTH))
    }
}
