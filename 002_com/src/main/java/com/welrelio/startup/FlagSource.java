package com.welrelio.startup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Starts the trial; disabled while the account hub is asked. */
final class FlagSource extends AbstractAction {
    private final TrialController controller;

    FlagSource(TrialController controller, String name) {
        super(name);
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.startTrial(0L, () -> setEnabled(false), () -> setEnabled(true));
    }
}
