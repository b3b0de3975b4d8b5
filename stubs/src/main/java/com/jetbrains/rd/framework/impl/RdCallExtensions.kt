// Stands in for the host rd protocol call helpers.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

/** Starts the call and runs [onSuccess] with its answer when it succeeds. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
    val immediate = object : IScheduler {
        override fun queue(action: () -> Unit) = action()
    }
    startAndAdviseOn(Lifetime.Eternal, immediate, request) { result ->
        if (result is RdTaskResult.Success) onSuccess(result.value)
    }
}
