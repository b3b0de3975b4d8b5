package com.intellij.ide.codewithme;

/** A client's session as the handlers see it; no file calls its members by name. */
public interface ClientSession2 {
}
