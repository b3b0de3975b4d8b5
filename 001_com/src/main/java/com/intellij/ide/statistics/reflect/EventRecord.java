package com.intellij.ide.statistics.reflect;

/** One usage event being put together; its fields are filled through hidden references. */
public class EventRecord {
}
