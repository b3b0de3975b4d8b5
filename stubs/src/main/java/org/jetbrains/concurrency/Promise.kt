// Stands in for the host's promise: a completable future seen through success and error handlers.
package org.jetbrains.concurrency

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

interface Promise<out T> {
    fun onSuccess(handler: (T) -> Unit): Promise<T>

    fun onError(handler: (Throwable) -> Unit): Promise<T>
}

class AsyncPromise<T> : Promise<T> {
    private val future = CompletableFuture<T>()

    fun setResult(result: T) {
        future.complete(result)
    }

    fun setError(error: Throwable) {
        future.completeExceptionally(error)
    }

    override fun onSuccess(handler: (T) -> Unit): Promise<T> {
        future.thenAccept(handler)
        return this
    }

    override fun onError(handler: (Throwable) -> Unit): Promise<T> {
        future.whenComplete { _, error -> if (error != null) handler(error) }
        return this
    }
}

object Promises {
    @JvmStatic
    fun <T> resolvedPromise(result: T): Promise<T> = AsyncPromise<T>().apply { setResult(result) }

    @JvmStatic
    fun <T> cancelledPromise(): Promise<T> = AsyncPromise<T>().apply { setError(CancellationException()) }
}
