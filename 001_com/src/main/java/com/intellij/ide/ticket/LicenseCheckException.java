package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ticket.TicketMismatchException;

/** Thrown when a ticket does not match the product or the build it is checked for. */
class LicenseCheckException extends TicketMismatchException {
  LicenseCheckException(String message) {
    super(message);
  }
}
