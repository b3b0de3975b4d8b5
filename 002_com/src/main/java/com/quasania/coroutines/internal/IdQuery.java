package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the verified id. */
public class IdQuery {
}
