package com.intellij.ide.statistics.reflect;

/** What a logged event acted on. Its values are reached through hidden references only. */
public enum EventTarget {
}
