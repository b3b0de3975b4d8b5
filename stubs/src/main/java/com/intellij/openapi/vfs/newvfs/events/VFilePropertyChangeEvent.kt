// Stands in for the host's event of a changed file property.
package com.intellij.openapi.vfs.newvfs.events

import com.intellij.openapi.vfs.VirtualFile

class VFilePropertyChangeEvent(
    requestor: Any?,
    override val file: VirtualFile,
    val propertyName: String,
    val oldValue: Any?,
    val newValue: Any?,
) : VFileEvent(requestor)
