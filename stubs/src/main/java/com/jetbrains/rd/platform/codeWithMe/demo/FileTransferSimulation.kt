// Stands in for the host's file transfer simulation.
package com.jetbrains.rd.platform.codeWithMe.demo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.RandomAccessFile

object FileTransferSimulation {
    suspend fun generateTestFile(fileSize: Long): File = withContext(Dispatchers.IO) {
        val file = File.createTempFile("transfer", ".bin")
        RandomAccessFile(file, "rw").use { it.setLength(fileSize) }
        file
    }
}
