package com.intellij.ide.u;

// An item that a u.b.mN keeps and switches between; no file calls its members.
public interface L<T> {
}
