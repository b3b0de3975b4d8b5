package com.intellij.remoting.model;

/** The answer a session's handler gives to a remote call; no file calls its members by name. */
public interface Binding {
}
