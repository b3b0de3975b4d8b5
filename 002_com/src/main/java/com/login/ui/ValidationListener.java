package com.login.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/** Marks the token field with the message of a failed sign-in and enables the form while no sign-in is under way. */
final class ValidationListener implements Runnable {
    private final LoginPanel panel;
    private final JEditorPane info;
    private final JBTextField field;
    private final JButton button;

    ValidationListener(LoginPanel panel, JEditorPane info, JBTextField field, JButton button) {
        this.panel = panel;
        this.info = info;
        this.field = field;
        this.button = button;
    }

    @Override
    public void run() {
        boolean enabled = panel.controller.isEnabled();
        info.setEnabled(enabled);
        button.setEnabled(enabled);
        LoginPanel.showValidation(0L, field, panel.controller.getMessage());
    }
}
