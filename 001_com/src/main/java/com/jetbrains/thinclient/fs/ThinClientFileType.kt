package com.jetbrains.thinclient.fs

import com.intellij.openapi.fileTypes.FileType

/** The type of a backend file whose type the backend has not reported. */
object ThinClientFileType : FileType {
  override fun getName(): String = "ThinClientFile"
}
