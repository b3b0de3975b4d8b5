package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the signature text a verified key carries. */
public final class SignatureQuery extends DetailQuery {
}
