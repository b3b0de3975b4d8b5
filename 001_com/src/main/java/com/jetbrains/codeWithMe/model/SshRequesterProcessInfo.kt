package com.jetbrains.codeWithMe.model

/** The host process that asks the forwarded SSH agent for a key. */
class SshRequesterProcessInfo(
  val pid: Int,
  val executable: String,
  val fullCommandLine: String,
  val processTree: String?,
)
