package com.welrelio.plugin.license.login;

/** Whether the user is logged in to the account hub. */
public enum LoginState {
    LOGGED_OUT,
    LOGGED_IN
}
