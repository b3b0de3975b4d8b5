package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What is dragged onto a backend project view. */
sealed class ThinClientDndAttachedObject {
  /** Items of the project view named [name] (the first one), with their backend [ids]. */
  class ProjectViewItems(val name: String, val ids: List<Long>) : ThinClientDndAttachedObject()

  /** Files of the frontend's machine. */
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
