package com.intellij.ide.ticket;

/** Thrown when a ticket does not match the product or the build it is checked for. */
class LicenseCheckException extends Exception {
  LicenseCheckException(String message) {
    super(message);
  }
}
