package com.jetbrains.thinclient.sshAgentProxy

/** Where the forwarded SSH agent takes its keys from. */
enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
