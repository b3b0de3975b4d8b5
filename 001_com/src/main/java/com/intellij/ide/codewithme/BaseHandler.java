package com.intellij.ide.codewithme;

/** A handler a session offers for one kind of remote call. */
public interface BaseHandler {
}
