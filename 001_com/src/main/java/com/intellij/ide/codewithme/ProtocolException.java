package com.intellij.ide.codewithme;

/** Thrown when a session handler's answer breaks the protocol. */
public class ProtocolException extends Exception {
}
