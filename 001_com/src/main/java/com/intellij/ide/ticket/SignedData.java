package com.intellij.ide.ticket;

/** A licence ticket with the signature made over it. */
final class SignedData {
  private final LicenseCheck license;
  private final byte[] signature;

  SignedData(LicenseCheck license, byte[] signature, long key) {
    this.license = license;
    this.signature = signature;
  }
}
