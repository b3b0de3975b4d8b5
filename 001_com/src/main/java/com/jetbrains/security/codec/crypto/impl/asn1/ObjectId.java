package com.jetbrains.security.codec.crypto.impl.asn1;

/** An ASN.1 object identifier naming an algorithm. */
public final class ObjectId {
    private ObjectId() {
    }
}
