// Stands in for the host's SSH service: finds the user's running SSH agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.SSHAgentConnector
import java.util.function.Supplier

class SshConnectionService {
    /** A connector to the user's agent with a line telling which one, or null when none runs. */
    val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
        val socket = System.getenv("SSH_AUTH_SOCK")?.takeIf { it.isNotBlank() }
                     ?: WINDOWS_AGENT_PIPE.takeIf { System.getProperty("os.name").startsWith("Windows") }
        socket?.let { SSHAgentConnector(it) to "SSH agent at $it" }
    }

    companion object {
        private const val WINDOWS_AGENT_PIPE = "\\\\.\\pipe\\openssh-ssh-agent"
        private val instance = SshConnectionService()

        @JvmStatic
        fun getInstance(): SshConnectionService = instance
    }
}
