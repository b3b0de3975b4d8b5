// Stands in for the host rd model of a drag and drop action.
package com.jetbrains.rd.ide.model

enum class RdDndActionType {
    Copy,
    Move
}
