package com.login.ui;

/** Lays the login panel out again after a change of the login. */
final class StateListener implements Runnable {
    private final LoginPanel panel;

    StateListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.revalidate();
        panel.repaint();
    }
}
