package com.intellij.ide.binding;

/** A handler of calls bound to a client. */
public interface CallItem {
}
