package com.jetbrains.certificates;

/** Thrown when a certificate chain does not verify up to the trusted root. */
class ChainValidationException extends StacklessCheckedException {
    ChainValidationException(CertificateChainValidator validator, String message) {
        super(validator, message);
    }
}
