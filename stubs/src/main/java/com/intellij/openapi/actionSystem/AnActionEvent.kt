// Stands in for the host's action event.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import java.awt.event.InputEvent

open class AnActionEvent(val project: Project?) {
    var presentation: Presentation = Presentation()
        private set
    var place: String = ""
        private set
    var dataContext: DataContext = DataContext { null }
        private set
    var inputEvent: InputEvent? = null
        private set

    companion object {
        @JvmStatic
        fun createEvent(dataContext: DataContext, presentation: Presentation, place: String,
                        @Suppress("UNUSED_PARAMETER") uiKind: ActionUiKind, inputEvent: InputEvent?): AnActionEvent =
            AnActionEvent(dataContext.getData("project") as? Project).also {
                it.dataContext = dataContext
                it.presentation = presentation
                it.place = place
                it.inputEvent = inputEvent
            }
    }
}
