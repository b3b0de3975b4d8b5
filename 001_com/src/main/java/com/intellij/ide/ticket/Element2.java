package com.intellij.ide.ticket;

/** An element that asks a {@link BaseProxy} for an item. */
public interface Element2 {
}
