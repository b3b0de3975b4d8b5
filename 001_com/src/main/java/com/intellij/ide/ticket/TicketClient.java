package com.intellij.ide.ticket;

import com.intellij.handler.BaseHandler;

/** The handler of a session that opens links for it; it is called through hidden references. */
public interface TicketClient extends BaseHandler {
}
