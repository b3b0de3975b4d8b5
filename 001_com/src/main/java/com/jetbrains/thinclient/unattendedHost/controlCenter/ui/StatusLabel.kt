package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelKind
import javax.swing.JLabel
import javax.swing.UIManager

/** Shows the host's status as an icon with the status message as its tooltip. */
open class StatusLabel : JLabel() {
  fun updateStatus(kind: StatusLabelKind, message: String?) {
    icon = UIManager.getIcon(when (kind) {
      StatusLabelKind.Ok -> "OptionPane.informationIcon"
      StatusLabelKind.Warning -> "OptionPane.warningIcon"
      StatusLabelKind.Error -> "OptionPane.errorIcon"
    })
    toolTipText = message
  }
}
