package com.login.ui;

/** Starts the browser sign-in session once a provider is chosen. */
final class LoginListener implements Runnable {
    private final LoginPanel panel;

    LoginListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (!panel.controller.isEnabled() && !LoginPanel.isAllowed(0, (short) 0, (char) 0, panel.sessionManager)) {
            panel.sessionManager = new SessionManager(panel.controller);
        }
    }
}
