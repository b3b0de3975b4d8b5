// Stands in for the host's notification; this build reports it through the log.
package com.intellij.notification

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
    private var displayId: String? = null
    private val actions = mutableListOf<NotificationAction>()

    fun setDisplayId(displayId: String): Notification = apply { this.displayId = displayId }

    fun addAction(action: NotificationAction): Notification = apply { actions.add(action) }

    fun notify(project: Project?) {
        NotificationsManager.getNotificationsManager().shown.add(this)
        val message = "[$groupId] $title: $content" + actions.joinToString("") { " [${it.text.get()}]" }
        when (type) {
            NotificationType.INFORMATION -> LOG.info(message)
            NotificationType.WARNING, NotificationType.ERROR -> LOG.warn(message)
        }
    }

    fun expire() {
        NotificationsManager.getNotificationsManager().shown.remove(this)
    }

    private companion object {
        val LOG: Logger = Logger.getInstance(Notification::class.java)
    }
}
