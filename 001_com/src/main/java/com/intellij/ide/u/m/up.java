package com.intellij.ide.u.m;

// The session a panel belongs to; panels lock on it while they update.
public interface up {
}
