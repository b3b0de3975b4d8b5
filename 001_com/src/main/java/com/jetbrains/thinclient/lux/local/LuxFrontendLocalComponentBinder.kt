package com.jetbrains.thinclient.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import javax.swing.JComponent

/** Shows a local component of a shared panel with a Swing component of the client. */
interface LuxFrontendLocalComponentBinder {
  fun accept(model: LxLocalComponent): Boolean

  /** The component showing [model] in [panel], for as long as [lifetime] lasts. */
  fun bind(lifetime: Lifetime, model: LxLocalComponent, panel: LuxFrontendPanel): JComponent

  companion object {
    val EP_NAME: ExtensionPointName<LuxFrontendLocalComponentBinder> =
      ExtensionPointName.create("com.jetbrains.thinclient.luxFrontendLocalComponentBinder")
  }
}
