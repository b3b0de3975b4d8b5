// Stands in for the host's application UI helpers.
package com.intellij.ui

import com.intellij.openapi.util.registry.Registry
import java.awt.RenderingHints

object AppUIUtil {
    /** The UI's fractional metrics rendering hint, on when the `ide.text.fractional.metrics` registry key says so. */
    @JvmStatic
    fun getAdjustedFractionalMetricsValue(): Any =
        if (Registry.`is`("ide.text.fractional.metrics", false)) RenderingHints.VALUE_FRACTIONALMETRICS_ON
        else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
}
