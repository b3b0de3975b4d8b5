package com.quasania.coroutines.internal;

import java.util.Date;

/** Asks {@link CertificateValidator#validate} for the notification due for the entry of an id, if any. */
public class ExpiryQuery {
    private final String id;
    private final Date referenceDate;
    private final String displayName;

    public ExpiryQuery(String id, Date referenceDate, String displayName) {
        this.id = id;
        this.referenceDate = referenceDate;
        this.displayName = displayName;
    }

    public String id() {
        return id;
    }

    public Date referenceDate() {
        return referenceDate;
    }

    public String displayName() {
        return displayName;
    }
}
