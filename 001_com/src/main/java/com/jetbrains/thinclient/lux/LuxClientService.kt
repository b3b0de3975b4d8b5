package com.jetbrains.thinclient.lux

import com.jetbrains.rd.platform.codeWithMe.diagnostics.wire.WireStatistics

/** The client's shared-panel service. */
class LuxClientService private constructor() {
  /** The wire's traffic counts; the protocol wire is not rebuilt here, so there are none. */
  val wireStats: WireStatistics? = null

  companion object {
    private val instance = LuxClientService()

    @JvmStatic
    fun getInstance(): LuxClientService = instance
  }
}
