// Stands in for the host's kernel: its transactor, database and clocks.
package fleet.kernel

import com.jetbrains.rhizomedb.DB
import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import kotlin.coroutines.CoroutineContext

interface Transactor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Transactor>
}

class TimedOutWaitingForClockException(message: String) : Exception(message)

/** The database of the bound context. */
fun db(): DB = DbContext.current().db

/** Waits until this replica has seen [clock]; the stand-in kernel runs no transactions, so it has. */
suspend fun await(clock: CompressedVectorClock) {
}
