package com.welrelio.startup;

import com.intellij.openapi.diagnostic.Logger;
import com.login.ui.ConsentView;

/** Logs each change of the login the plug-in list is shown for. */
final class OrderChangeListener implements Runnable {
    private static final Logger LOG = Logger.getInstance(OrderChangeListener.class);
    private final ConsentView consentView;

    OrderChangeListener(ConsentView consentView) {
        this.consentView = consentView;
    }

    @Override
    public void run() {
        LOG.info("login: " + consentView.getLoginState());
    }
}
