package com.intellij.ide.u;

// An item of a u.b.mN that takes an action group when it becomes the current one.
public interface D {
}
