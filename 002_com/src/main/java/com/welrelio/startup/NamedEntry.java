package com.welrelio.startup;

import com.quasania.coroutines.internal.License;

/** A licence on offer and the licence the account hub issued through it. */
final class NamedEntry {
    final Object license;
    final License data;

    NamedEntry(Object license, License data) {
        this.license = license;
        this.data = data;
    }
}
