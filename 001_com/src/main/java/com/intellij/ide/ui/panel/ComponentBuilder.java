package com.intellij.ide.ui.panel;

import javax.swing.JPanel;

/** A panel that dialogs build their buttons in; its members are reached through hidden references. */
public class ComponentBuilder extends JPanel {
}
