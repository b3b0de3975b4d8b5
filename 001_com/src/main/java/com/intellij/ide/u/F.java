package com.intellij.ide.u;

// The context that the items of a u.b.mN are made for; no file calls its members.
public interface F {
}
