package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ticket.TicketDateException;

import java.util.Date;

/** Thrown when a ticket is used past its date. */
class DateLimitException extends TicketDateException {
  DateLimitException(Date date, long key) {
    super(date, key);
  }
}
