package com.intellij.ide.consent2;

/** Lays the consent panel out again when the session changes; its callback is reached through hidden references. */
final class ModeSwitch implements Event {
  private final ConsentPanel panel;

  ModeSwitch(ConsentPanel panel) {
    this.panel = panel;
  }
}
