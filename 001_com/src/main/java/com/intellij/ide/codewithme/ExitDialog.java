package com.intellij.ide.codewithme;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Asks how to leave a session; its content is filled through hidden references. */
class ExitDialog extends DialogWrapper {
  private final ClientSession2 session;
  private final long key;
  private final JPanel panel = new JPanel();

  ExitDialog(ClientSession2 session, long key) {
    super(true);
    this.session = session;
    this.key = key;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return panel;
  }
}
