/*
 * Suspending wrapper that returns the test File FileTransferSimulation generates for the requested
 * fileSize.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File

public suspend fun generateTestFile(fileSize: Long): File {
    return FileTransferSimulation.generateTestFile(fileSize)
}
