package com.intellij.ide.u.m;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

// A notification that x shows and later expires; its group id is one of the hidden strings.
final class ui extends Notification {
  ui(String title, String content, NotificationType type, long key) {
    super("", title, content, type);
  }
}
