package com.intellij.ide.codewithme;

import javax.swing.JOptionPane;

/** Shows a message to the user. */
class MessagePopup {
  private final String message;
  private final long key;

  MessagePopup(String message, long key) {
    this.message = message;
    this.key = key;
  }

  void show() {
    JOptionPane.showMessageDialog(null, message);
  }
}
