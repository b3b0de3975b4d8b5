package com.jetbrains.thinclient.connection.launch.states

import com.jetbrains.thinclient.connection.TransportConnector

/** Holds the endpoint of the session the client is in. */
class ConnectionStateService {
    @Volatile
    private var session: TransportConnector.Endpoint? = null

    fun getSession(): TransportConnector.Endpoint = checkNotNull(session)

    fun setSession(session: TransportConnector.Endpoint) {
        this.session = session
    }

    companion object {
        private val instance = ConnectionStateService()

        fun getInstance(): ConnectionStateService = instance
    }
}
