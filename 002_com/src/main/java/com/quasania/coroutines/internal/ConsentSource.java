package com.quasania.coroutines.internal;

/** Where the account login was asked for. */
public enum ConsentSource {
    OTHER
}
