package com.jetbrains.thinclient.sshAgentProxy

/** Parameters of an SSH agent forwarding connection chosen in the auth dialog. */
class ConnectionParams {
  var autodetectedKeyPath: String? = null
}
