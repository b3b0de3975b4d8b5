/*
 * Wraps a star-projected Deferred so its result is awaited as Any?.
 */
package com.quasania.coroutines

import kotlinx.coroutines.Deferred

internal class DeferredAwaiter(private val deferred: Deferred<*>) {
    /**
     * Suspends until completion; rethrows the Deferred's exception if it failed.
     */
    suspend fun await(): Any? = deferred.await()
}
