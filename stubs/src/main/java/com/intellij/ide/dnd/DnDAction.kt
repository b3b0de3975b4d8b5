// Stands in for the host's drag and drop action.
package com.intellij.ide.dnd

enum class DnDAction {
    ADD,
    COPY,
    MOVE,
    LINK
}
