package com.intellij.ide.ui.panel;

import javax.swing.JPanel;

/** A card that shows a request; cards of higher priority come first. */
abstract class RequestCard<R> {
  private final R request;

  RequestCard(R request, long salt) {
    this.request = request;
  }

  protected boolean isSelectable() {
    return false;
  }

  abstract JPanel createPanel(long salt);

  abstract int getPriority(long salt);
}
