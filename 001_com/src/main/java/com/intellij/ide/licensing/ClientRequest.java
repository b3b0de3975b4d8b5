package com.intellij.ide.licensing;

/** A request a licensing client made; no file calls its members by name. */
public class ClientRequest {
}
