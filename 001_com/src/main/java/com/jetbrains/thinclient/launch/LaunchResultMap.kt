/*
 * Maps each LaunchResult constant's ordinal to a fixed case number from 1 to 8, so code that
 * switches over launch results can branch on these numbers whatever order the enum declares its
 * constants in. The table is built once, when the companion object initializes.
 */
package com.jetbrains.thinclient.launch

import com.jetbrains.thinclient.connection.LaunchResult

class LaunchResultMap {
    companion object {
        // Case index for each LaunchResult ordinal, used when switching over launch results
        @JvmField
        val ordinalMap: IntArray

        init {
            // Sized from the enum's current constant count, so every ordinal is a valid index; any
            // slot not set below keeps 0.
            val map = IntArray(LaunchResult.values().size)
            // Each assignment has its own try, so a constant missing at runtime raises
            // NoSuchFieldError for that slot alone; it stays 0 and the remaining slots still fill.
            try {
                map[LaunchResult.OK.ordinal] = 1
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.LAUNCHED_IN_OTHER_PROCESS.ordinal] = 2
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.USER_CANCELED.ordinal] = 3
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.OTHER_CONTROLLER_LAUNCHED.ordinal] = 4
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.HOST_EXIT.ordinal] = 5
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.CONNECTION_DECLINED.ordinal] = 6
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.UNEXPECTED_ERROR.ordinal] = 7
            } catch (ignored: NoSuchFieldError) {
            }
            try {
                map[LaunchResult.CONNECTION_PROBLEM.ordinal] = 8
            } catch (ignored: NoSuchFieldError) {
            }
            // Published only after all slots are set; for example OK's slot holds 1 and
            // CONNECTION_PROBLEM's holds 8.
            ordinalMap = map
        }
    }
}
