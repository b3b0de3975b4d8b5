package com.jetbrains.security.codec.crypto.impl.asn1;

/** The ASN.1 NULL that stands as the parameters of a digest algorithm. */
public final class NullElement {
    private NullElement() {
    }
}
