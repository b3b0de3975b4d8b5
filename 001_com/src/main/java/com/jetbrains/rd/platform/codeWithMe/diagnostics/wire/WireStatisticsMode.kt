package com.jetbrains.rd.platform.codeWithMe.diagnostics.wire

/** How the protocol wire counts its traffic. */
enum class WireStatisticsMode {
  PerEntity,
}
