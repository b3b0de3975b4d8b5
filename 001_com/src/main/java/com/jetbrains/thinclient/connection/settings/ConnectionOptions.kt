package com.jetbrains.thinclient.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Options of the first connection to a host. */
object ConnectionOptions {
    private val retryDelay = Option(1.seconds)

    /** How long to wait after a failed connection attempt. */
    fun retryDelay(): Option = retryDelay

    class Option(private val value: Duration) {
        fun current(): Duration = value
    }
}
