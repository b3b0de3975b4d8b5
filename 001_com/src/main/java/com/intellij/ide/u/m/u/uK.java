package com.intellij.ide.u.m.u;

// A source whose readiness B checks; no file calls its members.
public interface uK {
}
