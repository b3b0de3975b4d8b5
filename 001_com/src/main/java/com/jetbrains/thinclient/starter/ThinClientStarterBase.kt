package com.jetbrains.thinclient.starter

/** Base of the thin-client starter: tracks whether the new UI setting still has to be stored at start. */
open class ThinClientStarterBase {
  var needsToStoreNewUiInStart: Boolean = true
}
