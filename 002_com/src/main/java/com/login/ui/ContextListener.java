package com.login.ui;

/** In the token login, starts the token sign-in and closes the panel once it ends or the user is logged in. */
final class ContextListener implements Runnable {
    private final LoginPanel panel;

    ContextListener(LoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (panel.loginHandler == null) {
            panel.loginHandler = new LoginHandler(panel.controller);
        } else if (!LoginPanel.isAllowed(0, (short) 0, (char) 0, panel.loginHandler)) {
            panel.onFinished.run();
        }
    }
}
