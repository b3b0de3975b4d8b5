// Stands in for the host rd platform's lookup of open projects by protocol id.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectId
import java.util.concurrent.ConcurrentHashMap

/** The projects open in the frontend, by protocol id. */
val openProjects = ConcurrentHashMap<ProjectId, Project>()

fun ProjectId.toProject(): Project? = openProjects[this]
