package com.jetbrains.thinclient.launch

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of the client's connection to its host, for those who show or follow it. */
object ConnectionStates {
    val connectionState = MutableStateFlow<ConnectionStateKind?>(null)

    /** Publishes a state without suspending. */
    val channel = Channel()

    class Channel {
        fun publish(kind: ConnectionStateKind) {
            connectionState.value = kind
        }
    }
}
