// Stands in for the host's drop target.
package com.intellij.ide.dnd

interface DnDTarget {
    /** Checks [event] and marks whether it can be dropped here; true when the event is fully handled. */
    fun update(event: DnDEvent): Boolean

    fun drop(event: DnDEvent)
}
