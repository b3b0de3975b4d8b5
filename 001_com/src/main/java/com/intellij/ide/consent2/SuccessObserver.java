package com.intellij.ide.consent2;

/** Finishes the consent panel once the session succeeds; its callback is reached through hidden references. */
final class SuccessObserver implements Event {
  private final ConsentPanel panel;

  SuccessObserver(ConsentPanel panel) {
    this.panel = panel;
  }
}
