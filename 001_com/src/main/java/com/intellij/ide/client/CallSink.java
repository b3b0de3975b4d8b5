package com.intellij.ide.client;

/** Where a client call reports once it has started; no file calls its members by name. */
public interface CallSink {
}
