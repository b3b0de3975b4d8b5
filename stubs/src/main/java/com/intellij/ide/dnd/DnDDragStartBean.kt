// Stands in for the host's start of a drag: the object dragged.
package com.intellij.ide.dnd

class DnDDragStartBean(val attachedObject: Any)
