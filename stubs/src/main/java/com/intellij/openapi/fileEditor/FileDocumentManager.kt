// Stands in for the host's file document manager: it holds the documents loaded for files.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import java.util.Collections
import java.util.WeakHashMap

class FileDocumentManager private constructor() {
    private val documents: MutableMap<VirtualFile, Document> = Collections.synchronizedMap(WeakHashMap())

    fun getCachedDocument(file: VirtualFile): Document? = documents[file]

    companion object {
        private val instance = FileDocumentManager()

        @JvmStatic
        fun getInstance(): FileDocumentManager = instance
    }
}
