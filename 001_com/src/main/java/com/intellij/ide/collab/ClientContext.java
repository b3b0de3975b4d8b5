package com.intellij.ide.collab;

/** A client of a collaboration session; no file calls its members by name. */
public class ClientContext {
}
