// Stands in for the host's drag and drop event.
package com.intellij.ide.dnd

import java.awt.Point

interface DnDEvent {
    val attachedObject: Any?
    val action: DnDAction?
    val point: Point?

    fun setDropPossible(possible: Boolean)
}
