package com.intellij.ide.binding;

/** A call handler that shows a view; no file calls its own members by name. */
public interface ViewCallItem extends CallItem {
}
