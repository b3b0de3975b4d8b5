package com.intellij.ide.licensing;

/** The licensing call a client is in; no file calls its members by name. */
public interface CallFrame {
}
