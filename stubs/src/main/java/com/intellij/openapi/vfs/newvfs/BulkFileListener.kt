// Stands in for the host's listener of file system changes.
package com.intellij.openapi.vfs.newvfs

import com.intellij.openapi.vfs.newvfs.events.VFileEvent

interface BulkFileListener {
    fun before(events: List<VFileEvent>) {}

    fun after(events: List<VFileEvent>) {}
}
