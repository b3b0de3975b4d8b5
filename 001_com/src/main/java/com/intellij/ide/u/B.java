package com.intellij.ide.u;

// What n answers for a client context on the sticky or the plain path; no file calls its members.
public interface B {
}
