// Stands in for the host rd protocol model: a predefined cursor by its AWT type.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
