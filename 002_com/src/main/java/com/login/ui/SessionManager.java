package com.login.ui;

import javax.swing.SwingUtilities;

/** Stands in for the browser sign-in through the account hub, which is not rebuilt here: the session ends refused. */
final class SessionManager implements Permission {
    static final String REFUSED = "Sign-in through the account hub is not available";

    private boolean ended;

    SessionManager(ConsentView view) {
        SwingUtilities.invokeLater(() -> {
            if (!ended) {
                ended = true;
                view.update(0L, true, REFUSED);
            }
        });
    }

    /** Stops waiting for the sign-in. */
    void logout(long key) {
        ended = true;
    }

    @Override
    public boolean check(long key) {
        return ended;
    }
}
