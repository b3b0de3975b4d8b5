package com.intellij.ide.consent2;

import javax.swing.Box;

/** Shows the waiting line with its cancel link while the session waits; its callback is reached through hidden references. */
final class BoxListener implements Event {
  private final ConsentPanel panel;
  private final Box box;

  BoxListener(ConsentPanel panel, Box box) {
    this.panel = panel;
    this.box = box;
  }
}
