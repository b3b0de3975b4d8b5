package com.quasania.coroutines.internal;

import java.util.Date;

/** Asks {@link CertificateValidator#validate} whether the entry for an id is valid at the given dates. */
public class ValidityQuery {
    private final String id;
    private final Date primaryDate;
    private final Date referenceDate;
    private final boolean lenient;

    public ValidityQuery(String id, Date primaryDate, Date referenceDate, boolean lenient) {
        this.id = id;
        this.primaryDate = primaryDate;
        this.referenceDate = referenceDate;
        this.lenient = lenient;
    }

    public String id() {
        return id;
    }

    public Date primaryDate() {
        return primaryDate;
    }

    public Date referenceDate() {
        return referenceDate;
    }

    public boolean isLenient() {
        return lenient;
    }
}
