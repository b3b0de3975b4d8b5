// Stands in for the host's notification manager: it knows the notifications shown and not expired.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager manager = new NotificationsManager();
  final List<Notification> shown = new CopyOnWriteArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return manager;
  }

  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    return shown.stream().filter(type::isInstance).toArray(size -> (T[]) Array.newInstance(type, size));
  }
}
