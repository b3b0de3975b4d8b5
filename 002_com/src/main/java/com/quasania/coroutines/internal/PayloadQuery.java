package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for a key's payload as it stands. */
public final class PayloadQuery extends RawDataQuery {
}
