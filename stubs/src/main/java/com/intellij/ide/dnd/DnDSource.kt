// Stands in for the host's drag source.
package com.intellij.ide.dnd

import java.awt.Point
import java.awt.dnd.DragSourceDropEvent

interface DnDSource {
    fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean

    fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean?

    fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {}
}
