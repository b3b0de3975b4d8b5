package com.intellij.ide.collab.ticket;

/** An item of a collaboration session as a feedback request caches it. */
public class SessionItemProxy {
}
