// Stands in for the host rd model of text made of parts, each with an optional colour.
package com.jetbrains.rd.ide.model

import java.awt.Color

data class RdRichText(val parts: List<Part>) {
    data class Part(val text: String, val foreground: Color?)
}
