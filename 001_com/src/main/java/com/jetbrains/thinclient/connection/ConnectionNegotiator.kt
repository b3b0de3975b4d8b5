package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.protocol.HostHandshake
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.launch.states.ConnectionStateService
import com.jetbrains.thinclient.connection.messages.ConnectionMessage
import com.jetbrains.thinclient.connection.messages.FailureMessage
import com.jetbrains.thinclient.connection.messages.ReadyMessage
import com.jetbrains.thinclient.connection.messages.ReconnectMessage
import com.jetbrains.thinclient.connection.messages.VersionMismatchMessage
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** Asks the host behind a join link whether and how the client may join it. */
object ConnectionNegotiator {
    /** The handshake version of this client; the host lets in only clients of its own. */
    private const val CLIENT_BUILD = "1"

    fun negotiate(arguments: ConnectionFlowArguments): ConnectionMessage {
        val endpoint = TransportConnector.connect(Lifetime.Eternal, ConnectionSession(arguments.link), null)
        val answer = try {
            HostHandshake.exchange(endpoint.u(), CLIENT_BUILD, arguments.userName)
        } catch (e: Exception) {
            return FailureMessage
        }
        if (answer.hostBuild != CLIENT_BUILD) {
            return VersionMismatchMessage(CLIENT_BUILD, answer.hostBuild)
        }
        return when (answer.state) {
            HostHandshake.State.READY -> {
                ConnectionStateService.getInstance().setSession(endpoint)
                ReadyMessage
            }
            HostHandshake.State.RECONNECT -> ReconnectMessage
            HostHandshake.State.REFUSED -> FailureMessage
        }
    }
}
