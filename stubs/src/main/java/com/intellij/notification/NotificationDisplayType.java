// Stands in for the host's ways of showing a notification group.
package com.intellij.notification;

public enum NotificationDisplayType {
  STICKY_BALLOON
}
