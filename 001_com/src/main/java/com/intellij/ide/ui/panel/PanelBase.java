package com.intellij.ide.ui.panel;

import com.intellij.ui.components.JBPanel;
import javax.swing.JPanel;

/** A panel over a model; a subclass builds its content in {@link #createComponent(long)}. */
abstract class PanelBase<H> extends JBPanel<PanelBase<H>> {
  private final H host;

  PanelBase(H host, long key) {
    this.host = host;
  }

  abstract JPanel createComponent(long key);
}
