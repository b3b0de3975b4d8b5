package com.welrelio.startup;

import com.quasania.coroutines.internal.NotificationData;
import com.quasania.coroutines.internal.Severity;

import java.util.Collection;

/**
 * A notification read from its content; the default title stands in when the content names none.
 */
final class NotificationInfo implements NotificationData {
  private final Severity severity;
  private final String content;
  private final String defaultTitle;
  private final String title;
  private final Collection actions;

  NotificationInfo(Severity severity, String content, String defaultTitle, String title, Collection actions) {
    this.severity = severity;
    this.content = content;
    this.defaultTitle = defaultTitle;
    this.title = title;
    this.actions = actions;
  }

  @Override
  public Severity getSeverity() {
    return severity;
  }

  @Override
  public String getTitle() {
    return title != null ? title : defaultTitle;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public Collection getActions() {
    return actions;
  }
}
