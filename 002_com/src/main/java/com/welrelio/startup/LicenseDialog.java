package com.welrelio.startup;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Asks for the licence text of the dialog's product at the IDE's first start. */
final class LicenseDialog extends DialogWrapper {
    private final JTextArea textArea = new JTextArea(6, 40);

    LicenseDialog(Operation operation) {
        super(operation.getProject(), true, IdeModalityType.IDE);
        init();
    }

    @Override
    protected JComponent createCenterPanel() {
        return new JScrollPane(textArea);
    }

    /** The text entered, or null unless the dialog was closed with OK. */
    DialogResult getResult() {
        return getExitCode() == OK_EXIT_CODE ? new DialogResult(textArea.getText()) : null;
    }
}
