package com.intellij.ide.binding;

/** A step of a bound call that yields a value of type {@code T}; no file calls its members. */
public class CallStep<T> {
}
