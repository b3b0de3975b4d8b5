package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the enabled flag of the verified data. */
public class StatusQuery {
}
