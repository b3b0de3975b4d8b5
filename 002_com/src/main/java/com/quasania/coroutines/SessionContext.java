package com.quasania.coroutines;

/** What a licence task works on: its product, label and retry interval in milliseconds. */
public interface SessionContext {
    long getRetryInterval();
}
