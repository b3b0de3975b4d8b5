package com.intellij.ide.ticket;

/** The items of a session as a {@link BaseProxy} lists them. */
public class SessionItemProxy {
}
