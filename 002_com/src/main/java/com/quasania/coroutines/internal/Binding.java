package com.quasania.coroutines.internal;

/** Turns one scalar JSON value met under a field name into a bound value, or null when it does not take it. */
@FunctionalInterface
interface Binding {
    Object bind(String fieldName, String text);
}
