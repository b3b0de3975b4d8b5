package com.intellij.ide.statistics.reflect;

/** Where a logged event happened. Its values are reached through hidden references only. */
public enum EventScope {
}
