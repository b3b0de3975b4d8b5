// Stands in for the host rd protocol failure that no retry can mend.
package com.jetbrains.rd.platform.codeWithMe.protocol.errors

open class TerminalConnectionException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
