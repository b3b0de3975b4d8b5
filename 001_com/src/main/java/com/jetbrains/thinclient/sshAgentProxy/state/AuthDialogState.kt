package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams

/** What the SSH auth request dialog shows and returns. */
class AuthDialogState {
  val connectionParams: ConnectionParams = ConnectionParams()
}
