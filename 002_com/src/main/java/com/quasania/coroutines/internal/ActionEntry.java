package com.quasania.coroutines.internal;

/**
 * An action of a notification: its text and the address it opens.
 */
public interface ActionEntry {
  String getAction();

  String getUrl();
}
