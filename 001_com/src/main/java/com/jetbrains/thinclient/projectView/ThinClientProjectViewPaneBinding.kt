package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Ties a backend project view pane [model] to the frontend [project] for as long as [lifetime] lasts. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewPaneModel, val lifetime: Lifetime)
