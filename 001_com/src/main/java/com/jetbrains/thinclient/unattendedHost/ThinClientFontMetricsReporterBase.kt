package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

internal val logger: Logger = Logger.getInstance(ThinClientFontMetricsReporterBase::class.java)

/** Reports the frontend's font metrics to the backend of a remote control session. */
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text drawn with [g] came out of the size the backend expected. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
