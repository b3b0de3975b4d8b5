// Stands in for the host rd protocol's mapping of file type models.
package com.jetbrains.rd.lang

import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.RdFileType

/** The file type named by this model. */
fun RdFileType.fromModel(): FileType = FileType { name }
