// Stands in for the host's common data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.vfs.VirtualFile

object CommonDataKeys {
    @JvmField
    val VIRTUAL_FILE: DataKey<VirtualFile> = DataKey.create("virtualFile")

    @JvmField
    val VIRTUAL_FILE_ARRAY: DataKey<Array<VirtualFile>> = DataKey.create("virtualFileArray")
}
