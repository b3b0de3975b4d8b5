package com.welrelio.startup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens the trial page in the browser. */
final class LinkAction extends AbstractAction {
    private final TrialController controller;

    LinkAction(TrialController controller, String name) {
        super(name);
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        controller.openTrialLink(0L);
    }
}
