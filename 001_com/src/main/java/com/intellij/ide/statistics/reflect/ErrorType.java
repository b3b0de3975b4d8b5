package com.intellij.ide.statistics.reflect;

/** The kind of a logged error. Its values are reached through hidden references only. */
public enum ErrorType {
}
