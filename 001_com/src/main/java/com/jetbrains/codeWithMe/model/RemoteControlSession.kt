package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** A remote control session: the frontend reports its text rendering to the backend through it. */
class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
