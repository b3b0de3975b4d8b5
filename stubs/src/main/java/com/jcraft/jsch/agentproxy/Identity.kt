// Stands in for the SSH agent client library the host bundles: a key the agent holds.
package com.jcraft.jsch.agentproxy

class Identity(val blob: ByteArray, val comment: String)
