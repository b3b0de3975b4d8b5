package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} whether an option of the verified data is on. */
public class OptionQuery {
    private final FieldKey argument;

    public OptionQuery(FieldKey argument) {
        this.argument = argument;
    }

    public FieldKey argument() {
        return argument;
    }
}
