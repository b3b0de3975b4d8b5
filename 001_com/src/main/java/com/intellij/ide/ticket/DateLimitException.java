package com.intellij.ide.ticket;

import java.util.Date;

/** Thrown when a ticket is used past its date. */
class DateLimitException extends Exception {
  private final Date date;

  DateLimitException(Date date, long key) {
    this.date = date;
  }
}
