package com.jetbrains.thinclient.connection

/** Endpoint the thin client connects to. */
class ConnectionSession(private val uri: String) {
    fun uri(): String = uri
}
