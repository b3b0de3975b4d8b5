package com.welrelio.startup;

import com.quasania.coroutines.internal.ActionEntry;

/**
 * A notification action: its text and the address it opens.
 */
final class NamedValue implements ActionEntry {
  private final String name;
  private final String value;

  NamedValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public String getAction() {
    return name;
  }

  @Override
  public String getUrl() {
    return value;
  }
}
