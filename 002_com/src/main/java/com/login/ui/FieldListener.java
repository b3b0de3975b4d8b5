package com.login.ui;

import com.intellij.ui.components.JBTextField;

/** Lets the token be edited while no sign-in is under way. */
final class FieldListener implements Runnable {
    private final LoginPanel panel;
    private final JBTextField field;

    FieldListener(LoginPanel panel, JBTextField field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void run() {
        field.setEditable(panel.controller.isEnabled());
    }
}
