package com.intellij.ide.client;

/** The client a call is made for; no file calls its members. */
public class ClientContext {
}
