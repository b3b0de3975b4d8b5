package com.jetbrains.security.codec.crypto.impl.asn1.structures;

import com.jetbrains.security.codec.crypto.impl.asn1.NullElement;
import com.jetbrains.security.codec.crypto.impl.asn1.ObjectId;

/** An ASN.1 algorithm identifier: the algorithm's object identifier and its parameters. */
public final class AlgorithmSpec {
    private final ObjectId algorithm;
    private final NullElement parameters;

    public AlgorithmSpec(long key, ObjectId algorithm, NullElement parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
