package com.intellij.ide.licensing.ticket;

/** The text of a licence ticket, from which its parts are read. */
public final class TicketData {
  private final String text;

  public TicketData(String text) {
    this.text = text;
  }
}
