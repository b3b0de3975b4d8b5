package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/** Marks the answer field with the session's message and enables the answer form; its callback is reached through hidden references. */
final class ValidationListener implements Event {
  private final ConsentPanel panel;
  private final JEditorPane pane;
  private final JBTextField field;
  private final JButton button;

  ValidationListener(ConsentPanel panel, JEditorPane pane, JBTextField field, JButton button) {
    this.panel = panel;
    this.pane = pane;
    this.field = field;
    this.button = button;
  }
}
