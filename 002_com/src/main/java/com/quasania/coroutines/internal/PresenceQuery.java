package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for TRUE once the data verifies. */
public class PresenceQuery {
}
