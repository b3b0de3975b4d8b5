package com.intellij.ide.codewithme;

/** Thrown when a session offers no handler for a call. */
public class UnavailableException extends Exception {
}
