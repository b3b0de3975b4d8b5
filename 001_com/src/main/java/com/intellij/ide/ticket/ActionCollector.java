package com.intellij.ide.ticket;

import com.intellij.handler.BaseHandler;

/** The handler of a session that collects the links it can open; it is called through hidden references. */
public interface ActionCollector extends BaseHandler {
}
