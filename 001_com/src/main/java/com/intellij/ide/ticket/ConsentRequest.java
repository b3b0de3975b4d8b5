package com.intellij.ide.ticket;

/** The settings a consent is asked with; no file calls its members by name. */
public class ConsentRequest {
}
