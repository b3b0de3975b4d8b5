package com.intellij.ide.consent2;

/** An event listener a consent session hands to its bindings. */
public interface Event extends RemoteListener {
}
