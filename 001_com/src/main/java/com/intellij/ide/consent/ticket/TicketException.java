package com.intellij.ide.consent.ticket;

/** Thrown when a consent request cannot be sent. */
public class TicketException extends Exception {
  public TicketException(String message) {
    super(message);
  }
}
