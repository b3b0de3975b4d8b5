/*
 * Starts a transfer on the FileTransferSimulationApi instance from getInstance, passing false
 * first, then the given file name and size.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

public suspend fun launchTransferApi(fileName: String, fileSize: Long) {
    val api = FileTransferSimulationApi.getInstance()
    api.launchTransfer(false, fileName, fileSize)
}
