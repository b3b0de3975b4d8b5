package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.u.r
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.net.URI
import java.util.UUID

/** Makes the first connection to a session's host; the connection lives as long as [lifetime]. */
internal class ThinClientConnector2(
    private val lifetime: Lifetime,
    progressWindow: ConnectionProgressWindow,
    pinHandler: SecureWirePinHandler
) {
    fun connectTo(session: ConnectionSession): ClientConnection {
        val endpoint = TransportConnector.connect(lifetime, session, null).u()
        val transport = r(endpoint, ClientId(UUID.randomUUID().toString()))
        // the session's kind is how it connects: the scheme of the host's address
        val clientSession = ClientSession(UUID.randomUUID().toString(), URI.create(session.hostUrl()).scheme.orEmpty())
        return ClientConnection(lifetime, transport, clientSession, ProtocolPingTracker())
    }

    companion object {
        val logger: Logger = Logger.getInstance(ThinClientConnector2::class.java)
    }
}
