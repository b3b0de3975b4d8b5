package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ProjectId

/** A backend settings page as the backend describes it. */
class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val weight: Int,
  val isTopComponentProvider: Boolean,
  val projectId: ProjectId?,
  val children: List<ConfigurableInfo>?,
)
