package com.quasania.coroutines.internal;

/** The kind of licence asked of the account hub. */
public enum LicensePlan {
    TRIAL
}
