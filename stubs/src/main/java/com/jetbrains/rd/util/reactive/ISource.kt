// Stands in for the host rd protocol reactive source.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISource<out T> {
    fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}
