// Stands in for the host rd protocol model: sizes, points and rectangles of shared panels.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)

data class LxPoint(val x: Int, val y: Int)

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)
