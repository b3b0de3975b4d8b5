package com.jetbrains.codeWithMe.model

/** A key the forwarded SSH agent offers: its public key blob and comment. */
class SshIdentity(val keyBlob: ByteArray, val comment: String)
