package com.quasania.coroutines.internal;

import java.util.Collection;

/**
 * Title, content, severity and actions read from a notification's content.
 */
public interface NotificationData {
  Severity getSeverity();

  String getTitle();

  String getContent();

  Collection getActions();
}
