package com.intellij.ide.u.m;

// The default messages that u.b.u8 falls back to; no file calls its members.
public interface f extends com.intellij.ide.u.n {
}
