/*
 * Checked exception that pairs a message with a CertificateChainValidator and is built without a
 * stack trace.
 */
package com.jetbrains.certificates;

class StacklessCheckedException extends Exception {
    /**
     * Assigned once by the constructor and never checked for null.
     */
    final CertificateChainValidator validator;

    StacklessCheckedException(CertificateChainValidator validator, String message) {
        super(message);
        this.validator = validator;
    }

    // Skips capturing the stack trace.
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
