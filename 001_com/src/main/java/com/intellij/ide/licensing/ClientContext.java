package com.intellij.ide.licensing;

/** The client a licensing call is made for; no file calls its members by name. */
public class ClientContext {
}
