// Stands in for the host kernel's client clock lookup.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DB
import fleet.util.VectorClock

fun getClientClock(db: DB): VectorClock? = db.clientClock
