// Stands in for the host's queue that merges updates arriving within a time span and runs them on the Swing thread.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.Timer

class MergingUpdateQueue(val name: String, mergingTimeSpan: Int, isActive: Boolean, modalityStateComponent: JComponent?) {
    private val pending = mutableListOf<Update>()
    private val timer = Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }
    private val active = isActive

    var mergingTimeSpan: Int
        get() = timer.initialDelay
        set(value) {
            timer.initialDelay = value
        }

    fun queue(update: Update) {
        synchronized(pending) {
            if (pending.any { it.canEat(update) }) return
            pending.removeAll { update.canEat(it) }
            pending.add(update)
        }
        if (active && !timer.isRunning) timer.restart()
    }

    private fun flush() {
        val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
        updates.forEach { it.run() }
    }

    companion object {
        @JvmField
        val ANY_COMPONENT: JComponent? = null
    }
}
