package com.intellij.ide.codewithme;

/** Thrown when a remote call of a session fails. */
public class RemoteFailure extends Exception {
}
