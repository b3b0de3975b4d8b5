package com.intellij.ide.u;

// The client context the actions and panels work in; no file calls its members.
public interface c {
}
