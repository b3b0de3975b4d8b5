/*
 * Mirrors the platform's refresh and save notifications as requests to the frontend app session. A
 * refresh submits a refresh request straight away. A save is deferred to a later UI-thread event,
 * which then submits a settings-save request carrying the task's force-all-settings flag and the
 * immediacy flag. Both paths do nothing when no session is present.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
    override fun beforeRefresh() {
        frontendAppSessionOrNull?.let {
            FrontendAsyncRequestExecutor.getInstance(it).submitRequest(FrontendRefreshRequest())
        }
    }

    override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
        invokeLater {
            // The session is looked up inside the deferred block, so the lookup reflects the
            // session present when the block runs, not when beforeSave was called.
            frontendAppSessionOrNull?.let { beforeSave(it, task, forceExecuteImmediately) }
        }
    }

    private fun beforeSave(
        clientAppSession: ClientAppSession,
        task: SaveAndSyncHandler.SaveTask,
        forceExecuteImmediately: Boolean
    ) {
        FrontendAsyncRequestExecutor.getInstance(clientAppSession)
            .submitRequest(
                FrontendSaveSettingsRequest(
                    task.forceSavingAllSettings,
                    forceExecuteImmediately
                )
            )
    }
}
