package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} whether a verified key carries a signature of its own. */
public final class SignaturePresenceCheck extends FlagQuery {
}
