// Stands in for the host rd protocol task: the answer of a call handler.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult

class RdTask<T>(val result: RdTaskResult<T>) {
    companion object {
        @JvmStatic
        fun <T> fromResult(value: T): RdTask<T> = RdTask(RdTaskResult.Success(value))
    }
}
