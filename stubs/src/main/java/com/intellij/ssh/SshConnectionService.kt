// Stands in for the host's SSH service: finds the user's running SSH agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import com.jcraft.jsch.agentproxy.usocket.JNAUSocketFactory
import java.util.function.Supplier

class SshConnectionService {
    /** A connector to the user's agent with a line telling which one, or null when none runs. */
    val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
        val socket = System.getenv("SSH_AUTH_SOCK")?.takeIf { it.isNotBlank() }
        socket?.let { SSHAgentConnector(JNAUSocketFactory(), it) to "SSH agent at $it" }
    }

    companion object {
        private val instance = SshConnectionService()

        @JvmStatic
        fun getInstance(): SshConnectionService = instance
    }
}
