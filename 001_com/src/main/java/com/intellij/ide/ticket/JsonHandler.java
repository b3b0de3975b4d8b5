package com.intellij.ide.ticket;

/** Turns a value that {@link ReflectiveJsonReader} meets into a result. */
public interface JsonHandler {
}
