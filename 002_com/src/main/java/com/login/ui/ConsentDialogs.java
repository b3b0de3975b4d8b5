package com.login.ui;

import com.intellij.ide.consent2.ConsentDialogBridge;
import com.intellij.ide.gdpr.Consent;

/** Finds the data-sharing consent the login panel asks for. */
final class ConsentDialogs {
    private ConsentDialogs() {
    }

    static Consent findConsent(long key) {
        return ConsentDialogBridge.findConsent(key);
    }
}
