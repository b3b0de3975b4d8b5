package com.jetbrains.certificates;

/** Thrown when a certificate of the chain is on a revocation list. */
class RevocationException extends StacklessException {
    RevocationException(CertificateChainValidator validator, String message) {
        super(validator, message);
    }
}
