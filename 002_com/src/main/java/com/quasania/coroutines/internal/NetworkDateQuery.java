package com.quasania.coroutines.internal;

/** Asks {@link CertificateValidator#validate} for the date a product's entry was last confirmed online. */
public final class NetworkDateQuery extends DateQuery {
    public NetworkDateQuery(String product) {
        super(product);
    }
}
