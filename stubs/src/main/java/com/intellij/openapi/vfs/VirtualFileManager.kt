// Stands in for the host's virtual file manager.
package com.intellij.openapi.vfs

import com.intellij.openapi.vfs.newvfs.BulkFileListener
import com.intellij.util.messages.Topic

object VirtualFileManager {
    @JvmField
    val VFS_CHANGES: Topic<BulkFileListener> = Topic(BulkFileListener::class.java)

    @JvmStatic
    fun constructUrl(protocol: String, path: String): String = "$protocol://$path"
}
