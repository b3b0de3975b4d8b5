package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.projectView.impl.AbstractProjectViewPane

/** A drag source in a project view pane whose items live on the backend. */
abstract class DnDClientSource(@Suppress("UNUSED_PARAMETER") pane: AbstractProjectViewPane) : DnDSource {
  /** The name shown for the dragged [bean]. */
  abstract fun getName(bean: DnDDragStartBean): String?
}
