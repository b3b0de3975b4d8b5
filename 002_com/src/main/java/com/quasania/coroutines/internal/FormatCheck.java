package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} whether a key is well-formed and verifies. */
public final class FormatCheck extends PresenceQuery {
}
