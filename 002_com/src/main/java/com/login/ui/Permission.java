package com.login.ui;

/** A sign-in under way in the login panel. */
interface Permission {
    /** True once the sign-in has ended. */
    boolean check(long key);
}
