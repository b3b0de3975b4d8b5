package com.login.ui;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter in the token field submits the token to the sign-in under way. */
final class FieldKeyListener extends KeyAdapter {
    private final LoginPanel panel;
    private final JBTextField field;

    FieldKeyListener(LoginPanel panel, JBTextField field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && LoginPanel.isAllowed(0, (short) 0, (char) 0, panel.loginHandler)) {
            panel.loginHandler.submitToken(field.getText().trim(), 0L);
        }
    }
}
