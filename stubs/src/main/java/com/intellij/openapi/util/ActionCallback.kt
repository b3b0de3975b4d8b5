// Stands in for the host's callback of an action that ends done or rejected.
package com.intellij.openapi.util

import java.util.concurrent.CompletableFuture

class ActionCallback {
    private val result = CompletableFuture<Boolean>()

    fun setDone() {
        result.complete(true)
    }

    fun setRejected() {
        result.complete(false)
    }

    val isDone: Boolean get() = result.getNow(false)

    companion object {
        @JvmField
        val DONE = ActionCallback().apply { setDone() }

        @JvmField
        val REJECTED = ActionCallback().apply { setRejected() }
    }
}
