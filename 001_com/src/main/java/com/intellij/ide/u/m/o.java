package com.intellij.ide.u.m;

// A tree node that B's items are told of; no file calls its members.
public interface o {
}
