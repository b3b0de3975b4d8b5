// Stands in for the host's provider of extra log files to collect.
package com.intellij.ide.logsUploader

import com.intellij.openapi.project.Project
import java.nio.file.Path

interface LogProvider {
    fun getAdditionalLogFiles(project: Project?): List<LogsEntry>

    class LogsEntry(val entryName: String, val files: List<Path>)
}
