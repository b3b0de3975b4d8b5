package com.intellij.ide.u.m.u;

// Marks the panels that B looks up by this type.
public interface uN {
}
