package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the count field of the verified data. */
public class CountQuery {
}
