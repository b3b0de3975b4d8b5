package com.quasania.coroutines;

/** The licensing checks in force; {@link #current()} is never null while the plug-in runs. */
public class Checks {
    private static final Checks[] CURRENT = {new Checks()};

    public static Checks[] current() {
        return CURRENT;
    }
}
