package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} whether a verified key is a trial. */
public final class TrialCheck extends StatusQuery {
}
