package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/** Hears the SSH agent forwarding setting being switched. */
interface SshAgentForwardingSettingsListener {
  fun forwardingEnabledChanged(enabled: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<SshAgentForwardingSettingsListener> = Topic(SshAgentForwardingSettingsListener::class.java)
  }
}
