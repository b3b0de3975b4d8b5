// Stands in for the host rd protocol's one-shot advising.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** Hands the first value of this source within [lifetime] to [handler], then stops listening. */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
    val once = lifetime.createNested()
    advise(once) {
        if (once.isAlive) {
            once.terminate()
            handler(it)
        }
    }
}
