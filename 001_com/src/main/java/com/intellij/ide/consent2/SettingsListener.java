package com.intellij.ide.consent2;

/** Follows the consent session for the consent panel; its callback is reached through hidden references. */
final class SettingsListener implements Event {
  private final ConsentPanel panel;

  SettingsListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
