// Stands in for the host's request to refresh a settings page from outside.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.util.messages.Topic

fun interface ExternalUpdateRequest {
    fun requestUpdate(configurable: Configurable)

    companion object {
        @JvmField
        val TOPIC: Topic<ExternalUpdateRequest> = Topic(ExternalUpdateRequest::class.java)
    }
}
