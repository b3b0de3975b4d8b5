// Stands in for the host rd protocol call.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

class RdCall<TReq, TRes>(private var handler: suspend (TReq) -> TRes) {
    /** A call whose answering side sets its handler later with [set]. */
    constructor() : this({ throw IllegalStateException("No handler is set for this call") })

    /** Answers the call with [handler], run on [handlerScheduler] when one is given. */
    fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) {
        this.handler = { request ->
            val task = if (handlerScheduler == null) handler(Lifetime.Eternal, request)
            else suspendCoroutine { continuation ->
                handlerScheduler.queue { continuation.resumeWith(runCatching { handler(Lifetime.Eternal, request) }) }
            }
            when (val result = task.result) {
                is RdTaskResult.Success -> result.value
                is RdTaskResult.Cancelled -> throw CancellationException()
                is RdTaskResult.Fault -> throw result.error
            }
        }
    }

    suspend fun startSuspending(request: TReq): TRes = handler(request)

    suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes {
        check(lifetime.isAlive) { "Lifetime is terminated" }
        return handler(request)
    }

    fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, onResult: (RdTaskResult<TRes>) -> Unit) {
        suspend { handler(request) }.startCoroutine(Continuation(EmptyCoroutineContext) { outcome ->
            val result = outcome.fold({ RdTaskResult.Success(it) },
                                      { if (it is CancellationException) RdTaskResult.Cancelled() else RdTaskResult.Fault(it) })
            scheduler.queue { if (lifetime.isAlive) onResult(result) }
        })
    }
}
