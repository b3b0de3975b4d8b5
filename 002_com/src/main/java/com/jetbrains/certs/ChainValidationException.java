package com.jetbrains.certs;

/** Thrown when a certificate chain does not verify up to the trusted root. */
class ChainValidationException extends Exception {
    final CertificateChainBuilder builder;

    ChainValidationException(CertificateChainBuilder builder, String message) {
        super(message);
        this.builder = builder;
    }

    // Skips capturing the stack trace.
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
