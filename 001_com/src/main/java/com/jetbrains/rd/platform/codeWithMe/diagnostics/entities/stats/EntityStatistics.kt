package com.jetbrains.rd.platform.codeWithMe.diagnostics.entities.stats

/** The traffic counted for one protocol entity. */
class EntityStatistics(val rdid: Long)
