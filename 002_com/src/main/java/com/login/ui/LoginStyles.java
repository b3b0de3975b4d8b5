package com.login.ui;

import com.intellij.ui.JBColor;

import java.awt.Color;
import java.awt.event.ActionListener;
import javax.swing.JButton;

/** The look of the login panel's buttons and texts. */
final class LoginStyles {
    static final Color textColor = JBColor.namedColor("Label.disabledForeground", JBColor.GRAY);

    private LoginStyles() {
    }

    static JButton createButton(String text, ActionListener listener, long key) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }
}
