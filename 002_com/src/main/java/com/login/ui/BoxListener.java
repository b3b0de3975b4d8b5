package com.login.ui;

import javax.swing.Box;

/** Shows the waiting line with its cancel link while a browser sign-in is under way. */
final class BoxListener implements Runnable {
    private final LoginPanel panel;
    private final Box box;

    BoxListener(LoginPanel panel, Box box) {
        this.panel = panel;
        this.box = box;
    }

    @Override
    public void run() {
        box.setVisible(!panel.controller.isEnabled());
    }
}
