package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

private val LOG = Logger.getInstance(ReconnectionWatcher::class.java)

/** Logs, every few seconds until cancelled, how long the reconnect to [session] has been going on. */
internal suspend fun trackReconnectionProgress(session: ConnectionSession, scope: CoroutineScope) {
    val start = TimeSource.Monotonic.markNow()
    while (scope.isActive) {
        delay(5.seconds)
        LOG.info("reconnecting to ${session.uri()} for ${start.elapsedNow().inWholeSeconds} s")
    }
}
