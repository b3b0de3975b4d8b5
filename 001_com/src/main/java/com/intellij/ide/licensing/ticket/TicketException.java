package com.intellij.ide.licensing.ticket;

/** Thrown when a licence ticket is not accepted. */
public class TicketException extends Exception {
  public TicketException() {
  }

  public TicketException(String message) {
    super(message);
  }
}
