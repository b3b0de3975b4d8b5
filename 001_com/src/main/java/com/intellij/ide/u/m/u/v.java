package com.intellij.ide.u.m.u;

// A step that B walks through; no file calls its members.
public interface v {
}
