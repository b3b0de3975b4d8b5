package com.jetbrains.rd.platform.codeWithMe.diagnostics.wire

import com.jetbrains.rd.platform.codeWithMe.diagnostics.entities.stats.EntityStatistics

/** The traffic counts of the protocol wire. */
interface WireStatistics {
  fun statisticsMode(): WireStatisticsMode
  fun statisticsFor(rdid: Long): EntityStatistics
}
