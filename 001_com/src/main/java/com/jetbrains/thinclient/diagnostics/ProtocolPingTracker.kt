package com.jetbrains.thinclient.diagnostics

import kotlinx.coroutines.flow.MutableStateFlow

/** Last measured ping times to the host, in milliseconds. */
class ProtocolPingTracker {
    val pingDirect = MutableStateFlow(0)
    val pingUiThread = MutableStateFlow(0)
}
