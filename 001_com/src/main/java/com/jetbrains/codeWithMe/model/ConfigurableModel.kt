package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** The state of a backend settings page shown in the frontend, shared with the backend. */
class ConfigurableModel(val id: String) {
  val isModified = Property(false)
  val checkIsModified = Signal<Unit>()
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

/** The content of a settings page, set by the backend once it is built. */
class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}

sealed class ConfigurableComponentContent

/** Content made of a backend control. */
class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

/** A page without content of its own. */
class EmptyConfigurableComponentContent : ConfigurableComponentContent()
