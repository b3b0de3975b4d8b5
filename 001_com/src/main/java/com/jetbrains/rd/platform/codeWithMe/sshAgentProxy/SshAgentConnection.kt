package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest

/** A connection to an SSH agent that answers the host's forwarded requests. */
interface SshAgentConnection {
  fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity>
  fun sign(request: SshSignRequest): SignRequestResult
}
