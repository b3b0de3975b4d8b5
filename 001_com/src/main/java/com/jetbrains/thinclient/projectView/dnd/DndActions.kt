package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Sends this drag and drop action to the backend of [pane]. */
@JvmName("runOnBackend")
fun AbstractRdProjectViewDndAction.scheduleRunDndActionOnBackend(pane: ThinClientProjectViewPane) {
  pane.binding.model.runDndAction.fire(this)
}

fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane) {
  action.scheduleRunDndActionOnBackend(pane)
}
