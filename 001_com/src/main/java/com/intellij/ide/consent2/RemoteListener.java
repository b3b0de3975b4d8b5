package com.intellij.ide.consent2;

/** Receives the values a remote consent binding reads; its members are reached through hidden references. */
public interface RemoteListener {
}
