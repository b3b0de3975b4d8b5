package com.welrelio.startup;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/**
 * A notification of the given group that carries the display id it is shown under.
 */
final class CustomNotification extends Notification {
  CustomNotification(String groupId, String title, String content, NotificationType type, String displayId) {
    super(groupId, title, content, type);
    setDisplayId(displayId);
  }
}
