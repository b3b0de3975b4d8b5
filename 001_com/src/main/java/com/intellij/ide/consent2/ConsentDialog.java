package com.intellij.ide.consent2;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks for one data-sharing consent: it shows the consent's text. */
class ConsentDialog extends DialogWrapper {
  private final Consent consent;
  private final long key;

  ConsentDialog(String title, Consent consent, long key) {
    super(true);
    this.consent = consent;
    this.key = key;
    setTitle(title);
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(consent == null ? "" : consent.getText());
  }
}
