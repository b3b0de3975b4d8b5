// Stands in for the host's action event.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

open class AnActionEvent(val project: Project?)
