package com.login.ui;

import com.intellij.openapi.project.Project;
import com.quasania.coroutines.internal.ConsentSource;
import com.welrelio.plugin.license.login.LoginState;

/** Holds the account login of one licensing dialog; it starts logged out and only the account hub logs in. */
public class ConsentPresenter implements ConsentView {
    private final Project project;
    private final ConsentSource source;
    private LoginState loginState = LoginState.LOGGED_OUT;
    private Account account;

    public ConsentPresenter(Project project, ConsentSource source) {
        this.project = project;
        this.source = source;
    }

    @Override
    public LoginState getLoginState() {
        return loginState;
    }

    @Override
    public Account getAccount() {
        return account;
    }
}
