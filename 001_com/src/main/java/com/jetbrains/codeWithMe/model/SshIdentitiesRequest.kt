package com.jetbrains.codeWithMe.model

/** The host's request for the keys of the forwarded SSH agent. */
class SshIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo)
