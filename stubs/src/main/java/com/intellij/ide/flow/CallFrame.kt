// Stands in for the host's stack of call frames.
package com.intellij.ide.flow

object CallFrame {
    private val frames = ArrayDeque<IntArray>()

    @JvmStatic
    @Synchronized
    fun push(frame: IntArray) {
        frames.addLast(frame)
    }

    @JvmStatic
    fun record(frame: IntArray) {
        push(frame)
    }
}
