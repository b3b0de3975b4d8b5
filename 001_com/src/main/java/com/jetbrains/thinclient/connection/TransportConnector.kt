package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime

/** Opens the transport to the session's endpoint. */
object TransportConnector {
    class Endpoint(private val address: String) {
        fun u(): String = address
    }

    fun connect(lifetime: Lifetime, session: ConnectionSession, proxy: String?): Endpoint {
        check(lifetime.isAlive)
        return Endpoint(proxy ?: session.uri())
    }
}
