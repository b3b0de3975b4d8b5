package com.intellij.ide.u.K;

// A step state that B compares with; no file calls its members.
public interface A {
}
