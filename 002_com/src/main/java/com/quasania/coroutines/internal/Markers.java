package com.quasania.coroutines.internal;

import com.quasania.coroutines.core.Marker;

/** The checks in force; {@link #current()} is never null while the plug-in runs. */
final class Markers {
    private static final Marker[] CURRENT = {new Marker()};

    private Markers() {
    }

    static Marker[] current() {
        return CURRENT;
    }
}
