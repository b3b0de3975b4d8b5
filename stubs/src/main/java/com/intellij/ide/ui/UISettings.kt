// Stands in for the host's UI settings; values are read from system properties.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
    companion object {
        @JvmStatic
        fun isIdeHelpTooltipEnabled(): Boolean = System.getProperty("ide.helptooltip.enabled", "true").toBoolean()

        /** The editor's fractional metrics rendering hint, on when the `editor.fractional.metrics` property says true. */
        @JvmStatic
        val editorFractionalMetricsHint: Any
            get() = if (System.getProperty("editor.fractional.metrics").toBoolean()) RenderingHints.VALUE_FRACTIONALMETRICS_ON
                    else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
    }
}
