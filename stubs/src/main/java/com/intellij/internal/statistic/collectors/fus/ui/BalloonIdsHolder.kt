// Stands in for the host's extension that lists the notification ids a plug-in shows.
package com.intellij.internal.statistic.collectors.fus.ui

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>
}
