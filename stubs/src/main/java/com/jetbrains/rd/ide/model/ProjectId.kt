// Stands in for the host rd model id of a project.
package com.jetbrains.rd.ide.model

data class ProjectId(val value: String)
