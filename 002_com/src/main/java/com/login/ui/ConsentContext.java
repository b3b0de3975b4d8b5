package com.login.ui;

/** Where the login panel is shown: a plain login, or the login with a token. */
public enum ConsentContext {
    SimpleLoginContext,
    ManualLoginContext;

    /** The panel's title: the name it was opened with. */
    String titleFor(String name, long key) {
        return name;
    }

    /** The card the panel starts with: the one of the view's login state. */
    String initialCard(ConsentView view, long key) {
        return view.getLoginState().name();
    }
}
