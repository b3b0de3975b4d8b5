package com.quasania.coroutines;

/** The environment the current thread runs licence work in, or null outside of it. */
public final class Environment {
    private static final ThreadLocal<Environment> CURRENT = new ThreadLocal<>();

    private Environment() {
    }

    public static Environment current() {
        return CURRENT.get();
    }
}
