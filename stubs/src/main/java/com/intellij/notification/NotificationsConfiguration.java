// Stands in for the host's record of how each notification group is shown.
package com.intellij.notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NotificationsConfiguration {
  private static final NotificationsConfiguration configuration = new NotificationsConfiguration();
  final Map<String, NotificationDisplayType> displayTypes = new ConcurrentHashMap<>();

  public static NotificationsConfiguration getNotificationsConfiguration() {
    return configuration;
  }

  public void register(String groupId, NotificationDisplayType displayType) {
    displayTypes.putIfAbsent(groupId, displayType);
  }
}
