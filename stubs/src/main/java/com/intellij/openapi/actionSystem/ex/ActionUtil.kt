// Stands in for the host's action helpers.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

object ActionUtil {
    /** Updates [action] for [event]; true when it is enabled afterwards. */
    @JvmStatic
    fun lastUpdateAndCheckDumb(action: AnAction, event: AnActionEvent, @Suppress("UNUSED_PARAMETER") visibilityMatters: Boolean): Boolean {
        action.update(event)
        return event.presentation.isEnabled
    }

    @JvmStatic
    fun performDumbAwareWithCallbacks(@Suppress("UNUSED_PARAMETER") action: AnAction, @Suppress("UNUSED_PARAMETER") event: AnActionEvent,
                                      performRunnable: Runnable) {
        performRunnable.run()
    }
}
