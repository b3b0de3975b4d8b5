package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** What the SSH auth request dialog shows and returns. */
class AuthDialogState {
  val connectionParams: ConnectionParams = ConnectionParams()
  var provideAccessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest

  val accessType: ProvideAccessType
    get() = provideAccessType
}
