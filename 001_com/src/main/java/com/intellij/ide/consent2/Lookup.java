package com.intellij.ide.consent2;

import com.intellij.ui.components.ActionLink;

/** Shows the sign-out link while the session allows it; its callback is reached through hidden references. */
final class Lookup implements Event {
  private final ConsentPanel panel;
  private final ActionLink link;

  Lookup(ConsentPanel panel, ActionLink link) {
    this.panel = panel;
    this.link = link;
  }
}
