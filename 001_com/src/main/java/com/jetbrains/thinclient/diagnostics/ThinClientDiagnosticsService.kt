package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CompletableDeferred
import java.util.WeakHashMap

/** Diagnostics the host reports for a project. */
class ThinClientDiagnosticsService {
    private val fingerprints = CompletableDeferred<FingerprintsData>()

    /** Waits until the host has reported the fingerprints of its sessions. */
    suspend fun getFingerprints(): FingerprintsData = fingerprints.await()

    companion object {
        private val instances = WeakHashMap<Project, ThinClientDiagnosticsService>()

        fun getInstance(project: Project): ThinClientDiagnosticsService =
            synchronized(instances) { instances.getOrPut(project) { ThinClientDiagnosticsService() } }
    }
}
