package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

/** The protocol model through which the host uses the client's SSH agent. */
class SshAgentProxyModel {
  val enabled: Property<Boolean> = Property(false)
  val requestIdentities: RdCall<SshIdentitiesRequest, List<SshIdentity>> = RdCall()
  val signRequest: RdCall<SshSignRequest, SignRequestResult> = RdCall()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = getOrCreateExtension(SshAgentProxyModel::class.java) { SshAgentProxyModel() }
