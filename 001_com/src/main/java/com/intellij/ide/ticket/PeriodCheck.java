package com.intellij.ide.ticket;

import java.util.Date;

/** A check that a ticket's token covers the named product for the given period. */
final class PeriodCheck {
  private final String name;
  private final Date from;
  private final Date until;
  private final boolean option;

  PeriodCheck(String name, Date from, Date until, long key, boolean option) {
    this.name = name;
    this.from = from;
    this.until = until;
    this.option = option;
  }
}
