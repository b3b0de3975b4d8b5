package com.intellij.ide.licensing.ticket;

/** Thrown when a ticket does not match the product or the build it is checked for. */
public class TicketMismatchException extends TicketException {
  public TicketMismatchException(String message) {
    super(message);
  }
}
