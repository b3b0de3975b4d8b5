// Stands in for the host's file system change event.
package com.intellij.openapi.vfs.newvfs.events

import com.intellij.openapi.vfs.VirtualFile

abstract class VFileEvent(val requestor: Any?) {
    abstract val file: VirtualFile
}
