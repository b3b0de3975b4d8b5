package com.intellij.ide.client;

/** A request a client made; no file calls its members. */
public class ClientRequest {
}
