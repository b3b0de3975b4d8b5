// Stands in for the runtime's extra API: font metrics measured with plain AWT glyph vectors.
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
    @JvmStatic
    fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor

    object FontMetricsAccessor {
        class Metrics(val font: Font, val context: FontRenderContext)

        fun getMetrics(font: Font, context: FontRenderContext): Metrics = Metrics(font, context)

        /** The advance of [codePoint] in the font and render context of [metrics]. */
        fun codePointWidth(metrics: Metrics, codePoint: Int): Float =
            metrics.font.createGlyphVector(metrics.context, String(Character.toChars(codePoint))).getGlyphMetrics(0).advance
    }
}
