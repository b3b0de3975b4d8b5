// Stands in for the SSH agent client library the host bundles: the agent protocol's key listing and signing.
package com.jcraft.jsch.agentproxy

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

class AgentProxy(private val connector: Connector) {
    fun getIdentities(): Array<Identity> {
        val reply = ByteBuffer.wrap(connector.query(byteArrayOf(SSH2_AGENTC_REQUEST_IDENTITIES)))
        if (reply.get() != SSH2_AGENT_IDENTITIES_ANSWER) throw AgentProxyException("The SSH agent refused to list its keys")
        return Array(reply.int) { Identity(reply.readString(), String(reply.readString(), Charsets.UTF_8)) }
    }

    fun sign(blob: ByteArray, data: ByteArray, flags: Int = 0): ByteArray {
        val request = ByteArrayOutputStream()
        DataOutputStream(request).apply {
            writeByte(SSH2_AGENTC_SIGN_REQUEST.toInt())
            writeInt(blob.size)
            write(blob)
            writeInt(data.size)
            write(data)
            writeInt(flags)
        }
        val reply = ByteBuffer.wrap(connector.query(request.toByteArray()))
        if (reply.get() != SSH2_AGENT_SIGN_RESPONSE) throw AgentProxyException("The SSH agent refused to sign")
        return reply.readString()
    }

    private fun ByteBuffer.readString(): ByteArray = ByteArray(int).also { get(it) }

    private companion object {
        const val SSH2_AGENTC_REQUEST_IDENTITIES: Byte = 11
        const val SSH2_AGENT_IDENTITIES_ANSWER: Byte = 12
        const val SSH2_AGENTC_SIGN_REQUEST: Byte = 13
        const val SSH2_AGENT_SIGN_RESPONSE: Byte = 14
    }
}
