package com.intellij.shared.handler;

/** The handler a session host's call completes with; no file calls its members by name. */
public class BaseHandler {
}
