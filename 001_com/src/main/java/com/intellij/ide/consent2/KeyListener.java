package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;

/** The answer field's key listener; what a key does is reached through the panel's hidden references. */
final class KeyListener extends KeyAdapter {
  private final ConsentPanel panel;
  private final JBTextField field;

  KeyListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }
}
