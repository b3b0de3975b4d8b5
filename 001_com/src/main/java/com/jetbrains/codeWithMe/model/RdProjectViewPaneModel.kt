package com.jetbrains.codeWithMe.model

import com.intellij.openapi.actionSystem.ActionGroup
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.reactive.Signal

/** A backend project view pane as the frontend shows it; [runDndAction] sends drag and drop actions to the backend. */
class RdProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val popupActionGroup: ActionGroup,
  val dndEnabled: Boolean,
) {
  val runDndAction = Signal<AbstractRdProjectViewDndAction>()
}
