package com.intellij.ide.u.m.u;

// An item of B that has a state to finish; no file calls its members.
public interface U {
}
