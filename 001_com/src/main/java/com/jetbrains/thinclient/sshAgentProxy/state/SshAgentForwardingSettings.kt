package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** Whether the client's SSH agent is forwarded to the host, and the choices made for the current session. */
class SshAgentForwardingSettings private constructor() {
  var forwardingEnabled: Boolean = true
    set(value) {
      if (field == value) return
      field = value
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(value)
    }

  /** What the auth request dialog showed last, to show it again. */
  var lastDialogAuthState: AuthDialogState? = null

  /** The parameters allowed for the whole session, if the user allowed them so. */
  var currentSessionParams: ConnectionParams? = null

  /** The parameters to use without asking. */
  val connectionParams: ConnectionParams?
    get() = currentSessionParams

  companion object {
    private val instance = SshAgentForwardingSettings()

    @JvmStatic
    fun getInstance(): SshAgentForwardingSettings = instance
  }
}
