package com.intellij.ide.u.m.u;

// An item of B that it looks up by this type; no file calls its members.
public interface k {
}
