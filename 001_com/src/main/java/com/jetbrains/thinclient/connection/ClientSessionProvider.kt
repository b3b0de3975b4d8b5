package com.jetbrains.thinclient.connection

/** Holds the current client session. */
class ClientSessionProvider {
    @Volatile
    var session: ClientSession? = null

    companion object {
        private val instance = ClientSessionProvider()

        fun getInstance(): ClientSessionProvider = instance
    }
}
