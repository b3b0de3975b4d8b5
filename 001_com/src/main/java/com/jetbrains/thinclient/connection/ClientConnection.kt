package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.u.r
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** What a connection to the host is made of. */
class ClientConnection(
    val lifetime: Lifetime,
    val transport: r,
    val session: ClientSession,
    val pingTracker: ProtocolPingTracker
)
