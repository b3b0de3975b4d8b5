package com.intellij.ide.binding;

/** Drives a card panel: it tells the panel of each step of its call; no file calls its members. */
public interface Presenter {
}
