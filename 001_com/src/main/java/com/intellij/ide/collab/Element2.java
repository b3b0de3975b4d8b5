package com.intellij.ide.collab;

/** An element that asks a collaboration session's proxy for a request. */
public interface Element2 {
}
