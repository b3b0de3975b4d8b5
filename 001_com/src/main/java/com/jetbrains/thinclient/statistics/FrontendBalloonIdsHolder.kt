/*
 * Gives usage statistics its balloon IDs: the value of every frontend notification display ID, in
 * enum declaration order.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup

class FrontendBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    return FrontendNotificationsGroup.DisplayId.entries.map { it.value }
  }
}
