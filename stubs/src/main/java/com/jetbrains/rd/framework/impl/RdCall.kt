// Stands in for the host rd protocol call.
package com.jetbrains.rd.framework.impl

class RdCall<TReq, TRes>(private val handler: suspend (TReq) -> TRes) {
    suspend fun startSuspending(request: TReq): TRes = handler(request)
}
