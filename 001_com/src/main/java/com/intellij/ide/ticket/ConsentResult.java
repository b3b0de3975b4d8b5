package com.intellij.ide.ticket;

/** The answer a consent request got; no file calls its members by name. */
public class ConsentResult {
}
