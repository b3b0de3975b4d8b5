// Stands in for the host's marker of coroutines whose calls carry no causality data.
package fleet.util

import kotlin.coroutines.CoroutineContext

object WithoutCausalityContextElement : CoroutineContext.Element, CoroutineContext.Key<WithoutCausalityContextElement> {
    override val key: CoroutineContext.Key<*> get() = this
}
