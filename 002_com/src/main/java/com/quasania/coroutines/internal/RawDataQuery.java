package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the raw, unverified data. */
public class RawDataQuery {
}
