package com.jetbrains.codeWithMe.model

/** The host's request to sign [data] with the key of [keyBlob]; [flags] are the agent protocol's signature flags. */
class SshSignRequest(
  val requesterProcess: SshRequesterProcessInfo,
  val keyBlob: ByteArray,
  val data: ByteArray,
  val flags: Int,
)
