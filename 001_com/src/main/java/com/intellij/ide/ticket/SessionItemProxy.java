package com.intellij.ide.ticket;

/** The items of a session as a session proxy lists them or a feedback request caches them. */
public class SessionItemProxy {
}
