package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.ViewableMap

/** A settings dialog session with the backend: the pages the frontend shows, by id. */
class RemoteSettingsSession {
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
