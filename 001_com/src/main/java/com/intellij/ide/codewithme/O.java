package com.intellij.ide.codewithme;

// A node that B keeps its bindings by; no file calls its members.
public interface O {
}
