package com.welrelio.startup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Goes on with the product's version without a trial: the licence check runs again. */
final class VersionAction extends AbstractAction {
    private final TrialController controller;

    VersionAction(TrialController controller, String name) {
        super(name);
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.retryAction.run();
    }
}
