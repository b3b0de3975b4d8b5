package com.intellij.ide.u.m.u;

// An event that B's item listeners are told of; no file calls its members.
public interface I {
}
