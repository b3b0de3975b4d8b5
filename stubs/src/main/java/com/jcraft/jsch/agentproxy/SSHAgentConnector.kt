// Stands in for the SSH agent client library the host bundles: talks to an agent over its
// Unix domain socket or, on Windows, its named pipe.
package com.jcraft.jsch.agentproxy

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.RandomAccessFile
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.SocketChannel

class SSHAgentConnector(private val socketPath: String) : Connector {
    override fun query(message: ByteArray): ByteArray {
        try {
            if (socketPath.startsWith("\\\\.\\pipe\\")) {
                RandomAccessFile(socketPath, "rw").use { pipe ->
                    pipe.writeInt(message.size)
                    pipe.write(message)
                    return ByteArray(pipe.readInt()).also { pipe.readFully(it) }
                }
            }
            SocketChannel.open(UnixDomainSocketAddress.of(socketPath)).use { channel ->
                val output = DataOutputStream(Channels.newOutputStream(channel))
                output.writeInt(message.size)
                output.write(message)
                output.flush()
                val input = DataInputStream(Channels.newInputStream(channel))
                return ByteArray(input.readInt()).also { input.readFully(it) }
            }
        }
        catch (e: java.io.IOException) {
            throw AgentProxyException("Cannot talk to the SSH agent at $socketPath: ${e.message}", e)
        }
    }
}
