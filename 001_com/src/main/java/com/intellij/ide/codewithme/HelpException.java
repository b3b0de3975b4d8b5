package com.intellij.ide.codewithme;

/** Thrown when a session handler cannot answer a request for help. */
public class HelpException extends Exception {
}
