// Stands in for the host's listener of look and feel changes.
package com.intellij.ide.ui

import com.intellij.util.messages.Topic

fun interface LafManagerListener {
    fun lookAndFeelChanged(source: Any)

    companion object {
        @JvmField
        val TOPIC: Topic<LafManagerListener> = Topic(LafManagerListener::class.java)
    }
}
