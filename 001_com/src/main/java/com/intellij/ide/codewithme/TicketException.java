package com.intellij.ide.codewithme;

import com.intellij.openapi.Disposable;

import javax.swing.JPanel;

/** The centre panel of the consent dialog: it holds the listener and the view it was made for. */
class TicketException extends JPanel implements Disposable {
  private final LicenseTrialStatus listener;
  private final ConsentView view;
  private final long key;

  TicketException(LicenseTrialStatus listener, ConsentView view, long key) {
    this.listener = listener;
    this.view = view;
    this.key = key;
  }

  @Override
  public void dispose() {
    removeAll();
  }
}
