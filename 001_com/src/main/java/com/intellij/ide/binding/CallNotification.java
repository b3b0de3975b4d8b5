package com.intellij.ide.binding;

/** A call handler that notifies of a call; no file calls its own members by name. */
public interface CallNotification {
}
