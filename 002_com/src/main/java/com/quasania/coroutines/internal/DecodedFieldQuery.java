package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for one field of the verified data, decoded by its key. */
public class DecodedFieldQuery {
    private final String fieldName;

    public DecodedFieldQuery(String fieldName) {
        this.fieldName = fieldName;
    }

    public String fieldName() {
        return fieldName;
    }
}
