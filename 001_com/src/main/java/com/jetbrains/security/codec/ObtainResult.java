package com.jetbrains.security.codec;

import com.jetbrains.security.codec.crypto.impl.asn1.ObjectId;

/** A digest paired with the object identifier that names its algorithm in a signature. */
public final class ObtainResult<T> {
    private final T digest;
    private final ObjectId algorithm;

    ObtainResult(T digest, ObjectId algorithm) {
        this.digest = digest;
        this.algorithm = algorithm;
    }
}
