package com.intellij.ide.ticket;

// How an in-product notification is shown; no file calls its members.
public interface us {
}
