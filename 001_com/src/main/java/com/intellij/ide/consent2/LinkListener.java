package com.intellij.ide.consent2;

import com.login.ui.HyperlinkHandler;

import javax.swing.JEditorPane;

/** Opens a link of the consent panel's answer form in the browser while the form is enabled. */
final class LinkListener extends HyperlinkHandler {
  LinkListener(ConsentPanel panel, JEditorPane pane) {
    super(panel, pane);
  }
}
