// Stands in for the host's font family service: plain AWT fonts, without subfamilies.
package com.intellij.openapi.editor.impl

import java.awt.Font

object FontFamilyService {
    @JvmStatic
    fun getFont(family: String, @Suppress("UNUSED_PARAMETER") regularSubFamily: String?,
                @Suppress("UNUSED_PARAMETER") boldSubFamily: String?, style: Int, size: Float): Font =
        Font(family, style, 1).deriveFont(size)
}
