package com.quasania.coroutines.internal;

import java.util.Date;

/** Asks {@link CertificateValidator#validate} whether a product's entry is valid between a start and an end date. */
public final class ValidityCheck extends ValidityQuery {
    public ValidityCheck(String product, Date expiry, Date start, boolean lenient) {
        super(product, expiry, start, lenient);
    }
}
