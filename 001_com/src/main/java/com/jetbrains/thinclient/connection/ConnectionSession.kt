package com.jetbrains.thinclient.connection

import java.net.URI

/** Endpoint the thin client connects to. */
class ConnectionSession(val uri: String) {
    constructor(uri: URI) : this(uri.toString())

    private val retryPolicy = RetryPolicy(RetryPolicy.UNLIMITED)

    fun uri(): String = uri

    fun hostUrl(): String = uri

    /** How often a failed first connection to the host is tried again. */
    fun retryPolicy(): RetryPolicy = retryPolicy

    class RetryPolicy(private val maxAttempts: Int) {
        fun maxAttempts(): Int = maxAttempts

        fun isUnlimited(): Boolean = maxAttempts == UNLIMITED

        companion object {
            const val UNLIMITED = -1
        }
    }
}
