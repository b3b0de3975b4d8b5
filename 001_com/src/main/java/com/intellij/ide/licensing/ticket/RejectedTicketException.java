package com.intellij.ide.licensing.ticket;

/** Thrown when a ticket is refused outright. */
public class RejectedTicketException extends TicketException {
}
