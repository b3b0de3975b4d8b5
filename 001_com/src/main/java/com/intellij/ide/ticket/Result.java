package com.intellij.ide.ticket;

/** The outcome of adding an item to a session proxy or resolving a feedback request. */
public class Result {
}
