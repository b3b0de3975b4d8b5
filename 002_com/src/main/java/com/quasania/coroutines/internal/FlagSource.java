package com.quasania.coroutines.internal;

import com.quasania.coroutines.Checks;

/** Where licence tasks read the checks in force from. */
final class FlagSource {
    private FlagSource() {
    }

    static Checks[] getChecks() {
        return Checks.current();
    }
}
