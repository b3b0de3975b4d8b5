package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

private const val DISPLAY_CHECK_INTERVAL_MS = 1000

/** Calls [listener] on the Swing thread whenever the screens or their bounds change, while [lifetime] lasts. */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  if (GraphicsEnvironment.isHeadless()) return
  fun screens() = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.bounds }
  var last = screens()
  val timer = Timer(DISPLAY_CHECK_INTERVAL_MS) {
    val current = screens()
    if (current != last) {
      last = current
      listener()
    }
  }
  timer.start()
  lifetime.onTermination { timer.stop() }
}
