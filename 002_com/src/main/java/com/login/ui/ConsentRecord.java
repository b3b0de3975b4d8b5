package com.login.ui;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import javax.swing.JCheckBox;

/** The data-sharing consent a login or consent panel asks for, as a check box; unticked, it is withdrawn when the panel finishes. */
public class ConsentRecord extends JCheckBox {
    private final Consent consent;

    protected ConsentRecord(int keyHigh, short keyMid, Consent consent, char keyLow) {
        super(consent.getText());
        this.consent = consent;
        setOpaque(false);
    }

    void revoke(long key) {
        ConsentOptions.getInstance().setAccepted(consent, isSelected());
    }
}
