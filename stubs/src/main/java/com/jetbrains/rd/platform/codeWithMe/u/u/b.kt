// Stands in for the host rd protocol handshake result.
package com.jetbrains.rd.platform.codeWithMe.u.u

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.u.K.K.B

sealed class b {
    companion object {
        fun u(clientId: ClientId, session: Any?, connection: B.Connection): b? = when {
            connection.closed -> null
            session == null -> k()
            else -> W()
        }
    }
}

class W : b()

class k : b()
