package com.intellij.ide.consent2;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks a consent session for feedback: it shows the text it was made with. */
class ActionDialog extends DialogWrapper {
  private final ActionPresentation presentation;
  private final long key;
  private final Feedback feedback;
  private final String text;

  ActionDialog(ActionPresentation presentation, long key, Feedback feedback, String text) {
    super(true);
    this.presentation = presentation;
    this.key = key;
    this.feedback = feedback;
    this.text = text;
    setTitle(text);
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(text);
  }
}
