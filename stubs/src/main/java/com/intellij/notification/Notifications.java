// Stands in for the host's notification bus: a notification goes to the log.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      notification.notify(null);
    }
  }
}
