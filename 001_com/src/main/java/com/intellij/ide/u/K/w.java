package com.intellij.ide.u.K;

// How an action is shown; no file calls its members.
public interface w {
}
