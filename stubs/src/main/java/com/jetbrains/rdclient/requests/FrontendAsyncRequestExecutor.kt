// Stands in for the host's executor sending frontend requests to the backend.
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import java.util.concurrent.ConcurrentHashMap

class FrontendAsyncRequestExecutor private constructor(private val session: ClientAppSession) {
    /** Number of the last submitted request; -1 before the first. */
    @Volatile
    var lastQueuedRequest: Long = -1L
        private set

    fun submitRequest(request: FrontendSimpleRequest) {
        val model = request.createModel()
        lastQueuedRequest++
        LOG.info("${request.debugDescription()}: ${model.javaClass.simpleName} for $session")
    }

    companion object {
        private val LOG = Logger.getInstance(FrontendAsyncRequestExecutor::class.java)
        private val executors = ConcurrentHashMap<ClientAppSession, FrontendAsyncRequestExecutor>()

        fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor =
            executors.computeIfAbsent(session) { FrontendAsyncRequestExecutor(it) }
    }
}
