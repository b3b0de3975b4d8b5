package com.intellij.ide.consent2;

/** Is told when a remote consent binding changes; its members are reached through hidden references. */
public interface RemoteObserver {
}
