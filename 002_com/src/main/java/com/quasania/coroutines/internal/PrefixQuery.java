package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for whether the verified data carries the expected prefix. */
public class PrefixQuery {
}
