// Stands in for the host rd protocol's file known by a backend id.
package com.jetbrains.rd.ide.vfs

import com.jetbrains.rd.ide.model.RdFileId

interface IProtocolVirtualFile {
    val fileId: RdFileId
}
