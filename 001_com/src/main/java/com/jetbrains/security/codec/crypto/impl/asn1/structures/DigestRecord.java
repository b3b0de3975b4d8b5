package com.jetbrains.security.codec.crypto.impl.asn1.structures;

/** The digest of signed data together with the algorithm that made it, as a signature block encodes them. */
public final class DigestRecord {
    private final AlgorithmSpec algorithm;
    private final byte[] digest;

    public DigestRecord(AlgorithmSpec algorithm, long key, byte[] digest) {
        this.algorithm = algorithm;
        this.digest = digest;
    }
}
