package com.login.ui;

/** Stands in for the sign-in with a token from the account hub, which is not rebuilt here: every token is refused. */
final class LoginHandler implements Permission {
    private final ConsentView view;
    private boolean ended;

    LoginHandler(ConsentView view) {
        this.view = view;
    }

    /** Ends the token sign-in. */
    void handle(long key) {
        ended = true;
        view.update(key, true, null);
    }

    void submitToken(String token, long key) {
        view.update(key, true, SessionManager.REFUSED);
    }

    @Override
    public boolean check(long key) {
        return ended;
    }
}
