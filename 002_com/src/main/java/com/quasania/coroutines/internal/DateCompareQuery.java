package com.quasania.coroutines.internal;

import java.util.Date;

/** Asks {@link CertificateValidator#validate} whether a reference date lies after the day following a date field. */
public class DateCompareQuery {
    private final String fieldName;
    private final Date reference;

    public DateCompareQuery(String fieldName, Date reference) {
        this.fieldName = fieldName;
        this.reference = reference;
    }

    public String fieldName() {
        return fieldName;
    }

    public Date reference() {
        return reference;
    }
}
