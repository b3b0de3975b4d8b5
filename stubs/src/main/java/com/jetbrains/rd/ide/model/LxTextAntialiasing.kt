// Stands in for the host rd model of text antialiasing.
package com.jetbrains.rd.ide.model

enum class LxTextAntialiasing {
    Off,
    Grayscale,
    Subpixel
}
