package com.jetbrains.security.codec.crypto.engine.params.rsa;

import com.jetbrains.security.codec.crypto.impl.primitives.params.KeyParameters;

import java.math.BigInteger;

/** An RSA key: its modulus and exponent. */
public final class PrimalityParameters extends KeyParameters {
    private final BigInteger modulus;
    private final BigInteger exponent;

    public PrimalityParameters(long key, boolean privateKey, BigInteger modulus, BigInteger exponent) {
        super(privateKey);
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
