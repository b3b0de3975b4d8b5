package com.intellij.ide.ticket;

/** Holds the answers of type {@code T} a consent subscription got; no file calls its members by name. */
public class ResponseHolder<T> {
}
