/*
 * Suspends the caller until the given future completes, via kotlinx await, without blocking a
 * thread.
 */
package com.jetbrains.thinclient.actions.internal

import kotlinx.coroutines.future.await
import java.util.concurrent.CompletableFuture

public suspend fun awaitFuture(future: CompletableFuture<Unit>) {
    future.await()
}
