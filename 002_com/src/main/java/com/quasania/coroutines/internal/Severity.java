package com.quasania.coroutines.internal;

import com.intellij.notification.NotificationType;

/**
 * Severity named by a notification's content.
 */
public enum Severity {
  ERR(NotificationType.ERROR),
  WARN(NotificationType.WARNING),
  INFO(NotificationType.INFORMATION);

  private final NotificationType notificationType;

  Severity(NotificationType notificationType) {
    this.notificationType = notificationType;
  }

  public NotificationType toNotificationType() {
    return notificationType;
  }
}
