// Stands in for the host's database context bound to the current thread.
package com.jetbrains.rhizomedb

import fleet.util.VectorClock

class DB(val clientClock: VectorClock?)

class DbContext(val db: DB) {
    companion object {
        private val bound = ThreadLocal<DbContext>()

        fun isBound(): Boolean = bound.get() != null

        fun current(): DbContext = checkNotNull(bound.get()) { "no database context bound" }
    }
}
