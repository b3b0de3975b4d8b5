package com.login.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Clears the token field's validation mark once the token is edited. */
final class FieldDocumentListener implements DocumentListener {
    private final LoginPanel panel;
    private final JBTextField field;

    FieldDocumentListener(LoginPanel panel, JBTextField field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        LoginPanel.showValidation(0L, field, null);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        LoginPanel.showValidation(0L, field, null);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        LoginPanel.showValidation(0L, field, null);
    }
}
