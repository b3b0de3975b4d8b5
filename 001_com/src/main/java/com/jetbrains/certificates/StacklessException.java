/*
 * Pairs a message with a CertificateChainValidator; it extends Exception, so callers must declare
 * or catch it.
 */
package com.jetbrains.certificates;

class StacklessException extends Exception {
    /**
     * Assigned once by the constructor, with no null check.
     */
    final CertificateChainValidator validator;

    StacklessException(CertificateChainValidator validator, String message) {
        super(message);
        this.validator = validator;
    }

    // Skips capturing the stack trace.
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
