package com.login.ui;

/** The account hub's user that is logged in. */
public final class Account {
    private final String id;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
