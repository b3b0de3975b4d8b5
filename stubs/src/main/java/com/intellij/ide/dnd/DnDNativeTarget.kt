// Stands in for the host's target of drops from outside the IDE.
package com.intellij.ide.dnd

import java.awt.datatransfer.Transferable

interface DnDNativeTarget : DnDTarget {
    /** What a drop from outside carries. */
    class EventInfo(val transferable: Transferable)
}
