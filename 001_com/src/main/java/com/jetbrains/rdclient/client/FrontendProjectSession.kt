package com.jetbrains.rdclient.client

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectModel
import java.util.concurrent.ConcurrentHashMap

/** The frontend's session with a project opened from the backend, one per project. */
class FrontendProjectSession internal constructor(val project: Project) {
    internal val model = ProjectModel()
}

private val projectSessions = ConcurrentHashMap<Project, FrontendProjectSession>()

val Project.frontendProjectSession: FrontendProjectSession
    get() = projectSessions.computeIfAbsent(this, ::FrontendProjectSession)

/** The protocol model shared with the backend for the session's project. */
val FrontendProjectSession.protocolModel: ProjectModel
    get() = model
