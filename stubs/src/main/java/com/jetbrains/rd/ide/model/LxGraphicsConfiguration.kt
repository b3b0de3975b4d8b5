// Stands in for the host rd protocol model: the screen a shared panel shows on.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val bounds: LxRect, val scaleX: Double, val scaleY: Double)
