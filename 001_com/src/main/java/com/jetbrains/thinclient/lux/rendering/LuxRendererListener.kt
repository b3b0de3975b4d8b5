package com.jetbrains.thinclient.lux.rendering

/** Hears a shared panel's renderer take a new picture from the host. */
interface LuxRendererListener {
  fun frameRendered()
}
