package com.intellij.ide.ui.panel;

import com.intellij.ide.binding.CallItem;
import com.intellij.ui.components.JBPanel;

/** A panel of a licence flow, made for a call item in a context; a subclass fills it in {@link #initialize(long)}. */
abstract class BaseLicensePanel<C> extends JBPanel<BaseLicensePanel<C>> {
  private final CallItem item;
  private final C context;

  BaseLicensePanel(long key, CallItem item, C context) {
    this.item = item;
    this.context = context;
  }

  abstract void initialize(long key);
}
