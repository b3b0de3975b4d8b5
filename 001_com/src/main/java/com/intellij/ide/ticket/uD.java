package com.intellij.ide.ticket;

// An action of an in-product notification; no file calls its members.
public interface uD {
}
