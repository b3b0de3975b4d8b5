// Stands in for the SSH agent client library the host bundles: a channel to an agent.
package com.jcraft.jsch.agentproxy

interface Connector {
    /** Sends one agent message (type byte and payload) and returns the agent's reply message. */
    fun query(message: ByteArray): ByteArray
}
