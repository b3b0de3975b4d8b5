package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.util.Key

/** The toolbar label action of the unattended host; its presentation carries the status under [STATUS_KEY]. */
object UnattendedHostMenuLabelAction {
  val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
}
