// Stands in for the host rd protocol model: the picture of a shared panel the host paints, as an encoded image.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.OptProperty

class LxGraphics {
    val frame: OptProperty<ByteArray> = OptProperty()
}
