// Stands in for the host rd protocol connection failure.
package com.jetbrains.rd.platform.codeWithMe.protocol.errors

open class ConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
