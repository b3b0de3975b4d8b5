package com.intellij.ide.u.m;

// The link handler that n hands out; no file calls its members.
public interface uF {
}
