package com.intellij.ide.ui.panel;

import com.intellij.ui.components.JBPanel;

/** A panel of cards driven by a presenter; a subclass lays out its cards in {@link #setup(long)}. */
abstract class CardPanelBase<P> extends JBPanel<CardPanelBase<P>> {
  private static int flag;
  private final P presenter;

  CardPanelBase(long key, P presenter) {
    this.presenter = presenter;
  }

  abstract void setup(long key);

  /** The control flag the card panels read; non-zero takes their plain path. */
  static int mode() {
    return flag == 0 ? 20 : 0;
  }

  static int checkState() {
    return mode();
  }

  static int checkFlag() {
    return flag;
  }
}
