package com.intellij.ide.codewithme;

/** The client a session call is made for; no file calls its members by name. */
public class ClientContext {
}
