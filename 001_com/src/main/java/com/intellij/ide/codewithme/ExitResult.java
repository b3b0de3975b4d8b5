package com.intellij.ide.codewithme;

/** What the exit dialog of a session was closed with; no file calls its members by name. */
public class ExitResult {
}
