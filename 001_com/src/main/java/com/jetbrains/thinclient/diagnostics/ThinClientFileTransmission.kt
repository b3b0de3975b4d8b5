package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture

/** Sends files to the host. */
interface ThinClientFileTransmission {
    /** Starts sending [file] as [request] asks; the future completes when the host has it. */
    fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<*>
}
