// Stands in for the host usage statistics collector.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.openapi.diagnostic.Logger

class CodeWithMeLifecycleUsagesCollector {
    object CodeWithMeLifecycleLogger {
        private val LOG = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

        fun onReconnectionSucceeded(kind: String, reconnect: Boolean, sessionId: String, pingDirect: Int, pingUi: Int, durationMs: Long) {
            LOG.info("reconnection succeeded: $kind $reconnect $sessionId $pingDirect $pingUi $durationMs")
        }

        fun onReconnectionFailed(kind: String, reconnect: Boolean, origin: String, pingDirect: Int, pingUi: Int) {
            LOG.info("reconnection failed: $kind $reconnect $origin $pingDirect $pingUi")
        }
    }
}
