package com.login.usage;

/** Where a login event happened, as usage statistics record it. */
public enum EventGroup {
    LoginDialog
}
