package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

private val sessionProtocols = ConcurrentHashMap<ClientAppSession, IProtocol>()

/** The protocol the session talks to the host through, one per session. */
val ClientAppSession.protocol: IProtocol
  get() = sessionProtocols.computeIfAbsent(this) { IProtocol() }
