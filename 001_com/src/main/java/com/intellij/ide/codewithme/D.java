package com.intellij.ide.codewithme;

// The model that a u.m.u.K store and its panels are built for; no file calls its members.
public interface D {
}
