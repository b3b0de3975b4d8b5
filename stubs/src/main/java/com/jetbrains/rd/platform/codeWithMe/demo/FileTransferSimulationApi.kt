// Stands in for the host's file transfer simulation API.
package com.jetbrains.rd.platform.codeWithMe.demo

import com.intellij.openapi.diagnostic.Logger

class FileTransferSimulationApi {
    suspend fun launchTransfer(upload: Boolean, fileName: String, fileSize: Long) {
        LOG.info("transfer ${if (upload) "up" else "down"} $fileName ($fileSize bytes)")
    }

    companion object {
        private val LOG = Logger.getInstance(FileTransferSimulationApi::class.java)
        private val instance = FileTransferSimulationApi()

        fun getInstance(): FileTransferSimulationApi = instance
    }
}
