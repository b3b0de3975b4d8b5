package com.intellij.ide.ticket;

/** Receives the objects, arrays and values that {@link ReflectiveJsonReader} meets. */
interface JsonVisitor {
}
