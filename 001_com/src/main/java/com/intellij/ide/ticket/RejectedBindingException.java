package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ticket.RejectedTicketException;

/** Thrown when a ticket is refused outright. */
class RejectedBindingException extends RejectedTicketException {
}
