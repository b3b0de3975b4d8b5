// Stands in for the host rd protocol connection listener.
package com.jetbrains.rd.platform.codeWithMe.u.K.K

import com.jetbrains.rd.platform.codeWithMe.u.w
import com.jetbrains.rd.util.lifetime.Lifetime

class B(private val lifetime: Lifetime) {
    private var endpoint: String? = null

    fun u(endpoint: String) {
        this.endpoint = endpoint
    }

    fun u(lifetime: Lifetime): Connection = Connection(checkNotNull(endpoint))

    class Connection(val name: String) : w {
        @Volatile
        var closed = false
            private set

        fun u(): Connection = this

        fun b() {
            closed = true
        }
    }
}
