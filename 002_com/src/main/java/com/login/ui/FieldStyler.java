package com.login.ui;

import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBFont;

import javax.swing.JTextField;

/** The look of the token field: a larger font, centred. */
final class FieldStyler {
    private FieldStyler() {
    }

    static void applyStyle(JBTextField field) {
        field.setFont(JBFont.regular().biggerOn(2));
        field.setHorizontalAlignment(JTextField.CENTER);
    }
}
