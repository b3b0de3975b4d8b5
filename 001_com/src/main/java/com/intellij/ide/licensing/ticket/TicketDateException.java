package com.intellij.ide.licensing.ticket;

import java.util.Date;

/** Thrown when a ticket is used past its date. */
public class TicketDateException extends TicketException {
  private final Date date;

  public TicketDateException(Date date, long key) {
    this.date = date;
  }
}
