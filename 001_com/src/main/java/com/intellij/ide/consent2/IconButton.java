package com.intellij.ide.consent2;

import javax.swing.JButton;

/** A sign-in provider's icon button on the consent panel. */
final class IconButton extends JButton {
  private final ConsentPanel panel;

  IconButton(ConsentPanel panel) {
    this.panel = panel;
  }
}
