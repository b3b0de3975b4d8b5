package com.jetbrains.thinclient.unattendedHost.controlCenter

/** What the host label's status shows: its [kind] and an optional [message]. */
data class StatusLabelUpdate(val kind: StatusLabelKind, val message: String?)

enum class StatusLabelKind {
  Ok,
  Warning,
  Error
}
