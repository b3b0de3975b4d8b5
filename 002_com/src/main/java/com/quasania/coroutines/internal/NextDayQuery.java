package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the day after a date field of the verified data. */
public class NextDayQuery {
    private final String fieldName;

    public NextDayQuery(String fieldName) {
        this.fieldName = fieldName;
    }

    public String fieldName() {
        return fieldName;
    }
}
