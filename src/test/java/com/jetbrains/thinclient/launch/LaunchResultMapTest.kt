package com.jetbrains.thinclient.launch

import com.jetbrains.thinclient.connection.LaunchResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LaunchResultMapTest {
  @Test
  fun everyLaunchResultHasItsOwnCase() {
    val cases = LaunchResult.entries.map { LaunchResultMap.ordinalMap[it.ordinal] }
    assertEquals((1..8).toList(), cases.sorted())
    assertEquals(1, LaunchResultMap.ordinalMap[LaunchResult.OK.ordinal])
    assertEquals(8, LaunchResultMap.ordinalMap[LaunchResult.CONNECTION_PROBLEM.ordinal])
  }
}
