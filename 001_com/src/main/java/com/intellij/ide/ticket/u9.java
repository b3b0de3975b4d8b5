package com.intellij.ide.ticket;

// An in-product notification read from its XML; no file calls its members.
public interface u9 {
}
