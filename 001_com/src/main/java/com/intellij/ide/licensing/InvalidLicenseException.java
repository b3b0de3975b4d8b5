package com.intellij.ide.licensing;

/** Thrown when a licence ticket does not verify. */
public class InvalidLicenseException extends Exception {
  public InvalidLicenseException(String message, long key) {
    super(message);
  }
}
