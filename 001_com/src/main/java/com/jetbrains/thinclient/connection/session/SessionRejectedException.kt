package com.jetbrains.thinclient.connection.session

import com.jetbrains.rd.platform.codeWithMe.protocol.errors.ConnectionException

/** The host refused the client's session. */
class SessionRejectedException(message: String?) : ConnectionException(message)
