package com.intellij.ide.ticket;

import com.intellij.handler.BaseHandler;

/** The handler of a session that holds its action groups and assets; it is called through hidden references. */
public interface ActionGroupHolder extends BaseHandler {
}
