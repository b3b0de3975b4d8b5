package com.jetbrains.certs;

/** Thrown when a certificate of the chain is on a revocation list. */
class RevokedCertificateException extends ChainValidationException {
    RevokedCertificateException(CertificateChainBuilder builder, String message) {
        super(builder, message);
    }
}
