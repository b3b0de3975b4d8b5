// Stands in for the host's notification action: a text and what it runs.
package com.intellij.notification;

import java.util.function.Supplier;

public final class NotificationAction {
  final Supplier<String> text;
  final Runnable action;

  private NotificationAction(Supplier<String> text, Runnable action) {
    this.text = text;
    this.action = action;
  }

  public static NotificationAction createSimple(Supplier<String> text, Runnable action) {
    return new NotificationAction(text, action);
  }
}
