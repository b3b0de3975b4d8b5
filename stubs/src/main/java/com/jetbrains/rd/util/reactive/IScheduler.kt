// Stands in for the host rd protocol scheduler.
package com.jetbrains.rd.util.reactive

interface IScheduler {
    fun queue(action: () -> Unit)
}
