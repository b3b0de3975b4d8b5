package com.intellij.ide.ui.panel;

import com.intellij.ui.components.JBPanel;
import javax.swing.JPanel;

/** A panel that shows what its presenter holds; a subclass builds the content in {@link #createPanel(long)}. */
abstract class PresenterPanel<P> extends JBPanel<PresenterPanel<P>> {
  private final P presenter;

  PresenterPanel(P presenter, long key) {
    this.presenter = presenter;
  }

  abstract JPanel createPanel(long key);
}
