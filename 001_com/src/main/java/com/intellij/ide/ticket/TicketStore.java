package com.intellij.ide.ticket;

/** Where the terms of a licence state are kept. */
public interface TicketStore {
}
