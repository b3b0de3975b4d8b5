package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.ConnectionRetryLambda
import com.jetbrains.thinclient.connection.ConnectionSession
import com.jetbrains.thinclient.connection.messages.ReconnectMessage
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/** Follows the join links the client is given, in [scope]: negotiates each new one and keeps the client connected to it. */
internal class LinkConnectionLoop(private val userName: String, private val scope: CoroutineScope) {
    fun getUserName(): String = userName

    fun terminate() {
        scope.cancel()
    }

    /** Keeps the client connected to the current endpoint of [urlFlow], connecting anew when it changes. */
    suspend fun runConnectionTrackerLoop(urlFlow: StateFlow<ConnectionSession>, reconnect: ReconnectMessage) {
        urlFlow.collectLatest { session ->
            val lifetime = Lifetime.Eternal.createNested()
            try {
                val connect = ConnectionRetryLambda(session, ConnectionProgressWindow(), SecureWirePinHandler()) { awaitCancellation() }
                coroutineScope { connect(this, lifetime) }
            } finally {
                lifetime.terminate()
            }
        }
    }

    /** A running connection: the endpoint it follows and its job. */
    class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionSession>, val job: Job)

    class NewConnection(val url: URI) : ConnectionEvent

    object Disconnect : ConnectionEvent

    companion object {
        val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
    }
}
