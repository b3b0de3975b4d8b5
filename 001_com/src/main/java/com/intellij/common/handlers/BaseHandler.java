package com.intellij.common.handlers;

/** A handler a help step is paired with; no file calls its members by name. */
public class BaseHandler {
}
