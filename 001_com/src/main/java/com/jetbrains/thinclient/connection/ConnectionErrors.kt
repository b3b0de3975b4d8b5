package com.jetbrains.thinclient.connection

/** Why a connection to a host failed. */
object ConnectionErrors {
    /** A failure that ends the connection attempts. */
    open class ConnectionError(message: String? = null) : Exception(message)

    /** The user gave up the connection. */
    class CancellationError : ConnectionError()

    class FatalConnectionException(val reason: String) : ConnectionError(reason)

    class RetryExhaustedException(val hostUrl: String, val attempts: Int) : ConnectionError()

    /** A failure after which another attempt may succeed. */
    class RetryableConnectionException(message: String?) : Exception(message)
}
