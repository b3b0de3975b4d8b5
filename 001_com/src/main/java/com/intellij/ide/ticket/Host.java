package com.intellij.ide.ticket;

/** What a {@link BaseProxy} is opened for. */
public class Host {
}
