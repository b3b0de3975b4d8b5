package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** Finds the settings pages of a client session by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper private constructor() {
  private val configurables = ConcurrentHashMap<Pair<Project?, String>, Configurable>()

  /** The page [id] of [project] (of the application when null), if it is known. */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]

  companion object {
    private val helpers = ConcurrentHashMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      helpers.computeIfAbsent(session) { ThinClientRemoteSettingsConfigurationGroupsHelper() }
  }
}
