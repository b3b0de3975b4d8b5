package com.quasania.coroutines.internal;

/** Where a licence task records the user's consent to contact the licence server. */
public interface ConsentTarget {
}
