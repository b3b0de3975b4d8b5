package com.intellij.ide.codewithme;

/** A request a session client made; no file calls its members by name. */
public class ClientRequest {
}
