package com.intellij.ide.u;

// A site that u.b.u8 reads a client context from; no file calls its members.
public interface O {
}
