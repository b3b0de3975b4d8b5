// Stands in for the host's usage statistics of toolbar clicks: nothing is collected here.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import java.awt.event.InputEvent

object ToolbarClicksCollector {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun record(action: AnAction, place: String, inputEvent: InputEvent, dataContext: DataContext) {
    }
}
