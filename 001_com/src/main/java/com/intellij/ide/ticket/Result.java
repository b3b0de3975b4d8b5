package com.intellij.ide.ticket;

/** The outcome of adding an item to a {@link BaseProxy}. */
public class Result {
}
