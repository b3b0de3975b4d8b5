package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize

/** Parameters of an SSH agent forwarding connection chosen in the auth dialog. */
class ConnectionParams {
  var autodetectedKeyPath: String? = null
  var forwardingType: ForwardingType = ForwardingType.LocalAgent
  var keyPath: String = ""

  /** The key file the user typed. */
  val filePath: String
    get() = keyPath

  /** The key file to use: the typed one, else the detected one. */
  val resolvedKeyPath: String?
    get() = keyPath.nullize(nullizeSpaces = true) ?: autodetectedKeyPath
}
