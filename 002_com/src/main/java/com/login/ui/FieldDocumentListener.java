package com.login.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Clears a field's validation mark once its text is edited. */
public class FieldDocumentListener implements DocumentListener {
    private final JBTextField field;

    protected FieldDocumentListener(JComponent panel, JBTextField field) {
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
