package com.intellij.ide.ticket;

/** Looks up the date a ticket's token gives for the named product. */
final class DateLookup {
  private final String name;

  DateLookup(String name, long key) {
    this.name = name;
  }
}
