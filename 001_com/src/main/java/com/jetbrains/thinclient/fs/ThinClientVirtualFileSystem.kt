package com.jetbrains.thinclient.fs

import com.intellij.openapi.vfs.VirtualFileSystem
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.InputStream

/** The file system of files that live on the backend; their content is asked for through [contentCall]. */
class ThinClientVirtualFileSystem(private val contentCall: RdCall<RdFileId, ByteArray>) : VirtualFileSystem() {
  override fun getProtocol(): String = PROTOCOL

  fun getInputStream(fileId: RdFileId): InputStream =
    ByteArrayInputStream(runBlocking { contentCall.startSuspending(fileId) })

  companion object {
    const val PROTOCOL: String = "thinclient"
  }
}
