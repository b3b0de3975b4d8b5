package com.jetbrains.thinclient.sshAgentProxy

/** How long an access granted in the SSH auth request dialog lasts. */
enum class ProvideAccessType {
  AllowForThisRequest,
  AllowForSession,
}
