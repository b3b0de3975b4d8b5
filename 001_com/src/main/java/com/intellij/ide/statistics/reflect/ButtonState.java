package com.intellij.ide.statistics.reflect;

/** The button a logged dialog was closed with. Its values are reached through hidden references only. */
public enum ButtonState {
}
