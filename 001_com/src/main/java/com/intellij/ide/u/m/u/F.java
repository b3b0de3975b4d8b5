package com.intellij.ide.u.m.u;

// An argument of B's notices; no file calls its members.
public interface F {
}
