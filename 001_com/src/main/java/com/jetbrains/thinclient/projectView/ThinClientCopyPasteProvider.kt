package com.jetbrains.thinclient.projectView

import java.util.concurrent.ConcurrentHashMap

/** Copy, cut, paste and delete in backend project views. */
object ThinClientCopyPasteProvider {
  /** The ids of the nodes cut and not pasted yet. */
  val cutMarker: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}
