package com.intellij.ide.u.m.u;

// The item of B that its target is found as; no file calls its members.
public interface o extends G {
}
