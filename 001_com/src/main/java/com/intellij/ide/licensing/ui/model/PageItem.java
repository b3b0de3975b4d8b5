package com.intellij.ide.licensing.ui.model;

/** A page that a navigation panel switches to; no file calls its members. */
public interface PageItem {
}
