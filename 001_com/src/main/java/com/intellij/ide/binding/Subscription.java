package com.intellij.ide.binding;

/** What subscribing to a bound property returns; no file calls its members by name. */
public interface Subscription {
}
