package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** The component a settings page shows above the settings tree, set by the backend. */
class TopComponentModel {
  val topComponent = OptProperty<BeControl>()
  val topComponentControllerModel = OptProperty<TopComponentControllerModel>()
}

/** What the backend asks of the settings dialog's top component area. */
class TopComponentControllerModel {
  val topLeftComponent = Property<BeControl?>(null)
  val showProgress = Signal<Boolean>()
  val showProject = Signal<Boolean>()
}
