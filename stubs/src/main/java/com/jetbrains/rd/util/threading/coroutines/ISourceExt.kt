// Stands in for the host rd protocol coroutine helpers.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CompletableDeferred

suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean): T {
    val result = CompletableDeferred<T>()
    val lifetime = Lifetime().createNested()
    advise(lifetime) { if (condition(it)) result.complete(it) }
    try {
        return result.await()
    } finally {
        lifetime.terminate()
    }
}
