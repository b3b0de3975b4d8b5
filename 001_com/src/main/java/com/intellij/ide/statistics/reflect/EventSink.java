package com.intellij.ide.statistics.reflect;

/** Where a logged event was sent from. Its values are reached through hidden references only. */
public enum EventSink {
}
