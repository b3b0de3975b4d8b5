package com.intellij.ide.binding;

/** A call handler that reports a call's result; no file calls its own members by name. */
public interface CallResult {
}
