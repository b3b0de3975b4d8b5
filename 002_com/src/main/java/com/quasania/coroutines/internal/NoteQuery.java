package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for one field of the verified data. */
public class NoteQuery {
}
