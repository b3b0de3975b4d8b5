package com.jetbrains.thinclient.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Settings of the reconnect loop. */
class ReconnectionSettings {
    private val retryDelay = Setting(1.seconds)

    /** How long to wait after a failed reconnect attempt. */
    fun retryDelay(): Setting = retryDelay

    class Setting(private val value: Duration) {
        fun value(): Duration = value
    }

    companion object {
        val instance = ReconnectionSettings()
    }
}
