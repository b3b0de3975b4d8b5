// Stands in for the host rd protocol client transport.
package com.jetbrains.rd.platform.codeWithMe.u

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource

class r(val name: String, val clientId: ClientId) {
    private val handlers = mutableListOf<(w) -> Unit>()
    private var state: w = C.z

    val stateSource: ISource<w> = object : ISource<w> {
        override fun advise(lifetime: Lifetime, handler: (w) -> Unit) {
            synchronized(handlers) { handlers.add(handler) }
            handler(state)
        }
    }

    /** The part of this transport of type [T]: its name, its client id or its state source. */
    inline fun <reified T> u(): T = listOf<Any>(name, clientId, stateSource).first { it is T } as T

    fun u(connection: w) {
        state = connection
        synchronized(handlers) { handlers.toList() }.forEach { it(connection) }
    }

    fun m() {
        check(state != C.z)
    }
}
