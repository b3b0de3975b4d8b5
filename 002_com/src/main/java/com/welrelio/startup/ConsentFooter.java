package com.welrelio.startup;

import com.login.ui.ConsentView;

/** The plugin list's footer: the same account footer as the login panel's. */
final class ConsentFooter extends StartupPanel {
    ConsentFooter(int keyHigh, short keyMid, char keyLow, ConsentView view) {
        super(keyHigh, keyMid, keyLow, view);
    }
}
