// Stands in for the host rd protocol connection state kinds.
package com.jetbrains.rd.platform.codeWithMe.comms.state

enum class ConnectionStateKind { Connecting }
