package com.login.ui;

import com.intellij.ui.components.ActionLink;

/** Shows the back link while a token sign-in is under way. */
final class BackLinkListener implements Runnable {
    private final LoginPanel panel;
    private final ActionLink link;

    BackLinkListener(LoginPanel panel, ActionLink link) {
        this.panel = panel;
        this.link = link;
    }

    @Override
    public void run() {
        link.setVisible(LoginPanel.isAllowed(0, (short) 0, (char) 0, panel.loginHandler));
    }
}
