// Stands in for the host's document saving listener.
package com.intellij.openapi.fileEditor

interface FileDocumentManagerListener {
    fun beforeAllDocumentsSaving() {}
}
