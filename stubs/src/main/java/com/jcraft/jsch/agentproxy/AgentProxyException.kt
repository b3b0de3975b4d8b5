// Stands in for the SSH agent client library the host bundles: a failed agent request.
package com.jcraft.jsch.agentproxy

class AgentProxyException(message: String, cause: Throwable? = null) : Exception(message, cause)
