package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

/** Lets the answer be edited while the session allows it; its callback is reached through hidden references. */
final class FieldChangeListener implements Event {
  private final ConsentPanel panel;
  private final JBTextField field;

  FieldChangeListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }
}
