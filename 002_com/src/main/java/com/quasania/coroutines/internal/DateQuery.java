package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for a date field of the verified data. */
public class DateQuery {
    private final String fieldName;

    public DateQuery(String fieldName) {
        this.fieldName = fieldName;
    }

    public String fieldName() {
        return fieldName;
    }
}
