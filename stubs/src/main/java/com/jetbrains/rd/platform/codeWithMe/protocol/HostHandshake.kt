// Stands in for the host's side of the handshake a client opens before it joins.
package com.jetbrains.rd.platform.codeWithMe.protocol

import java.net.Socket
import java.net.URI

/** The host's answer to a client's handshake: the build the host runs and the state it holds the client in. */
class HostHandshake(val hostBuild: String, val state: State) {
    enum class State { READY, RECONNECT, REFUSED }

    companion object {
        /** Sends the client's build and user name to the host at [endpoint], one line, and reads its answer line. */
        fun exchange(endpoint: String, clientBuild: String, userName: String): HostHandshake {
            val address = URI.create(endpoint)
            Socket(address.host, address.port).use { socket ->
                val writer = socket.getOutputStream().bufferedWriter()
                writer.write("$clientBuild $userName\n")
                writer.flush()
                val (build, state) = socket.getInputStream().bufferedReader().readLine().split(' ')
                return HostHandshake(build, State.valueOf(state))
            }
        }
    }
}
