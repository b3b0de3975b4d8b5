package com.intellij.ide.u.b;

// Fails the binding of an item to its action group.
public class mf extends Exception {
}
