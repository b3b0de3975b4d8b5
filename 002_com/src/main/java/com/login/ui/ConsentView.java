package com.login.ui;

import com.welrelio.plugin.license.login.LoginState;

/** The account login as the licensing dialogs see it. */
public interface ConsentView {
    LoginState getLoginState();

    /** The logged-in account, or null while logged out. */
    Account getAccount();
}
