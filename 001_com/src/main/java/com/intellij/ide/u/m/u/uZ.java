package com.intellij.ide.u.m.u;

// A state that B compares its items' states with; no file calls its members.
public interface uZ {
}
