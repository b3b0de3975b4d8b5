// Stands in for the host's notification kinds.
package com.intellij.notification

enum class NotificationType {
    INFORMATION,
    WARNING,
    ERROR,
}
