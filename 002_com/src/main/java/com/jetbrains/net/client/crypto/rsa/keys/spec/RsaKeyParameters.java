package com.jetbrains.net.client.crypto.rsa.keys.spec;

import java.math.BigInteger;

/** An RSA key given by its modulus and exponent; the int, short and char parts are the call's key. */
public final class RsaKeyParameters {
    private final boolean privateKey;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public RsaKeyParameters(int keyHigh, boolean privateKey, BigInteger modulus, BigInteger exponent, short keyMid, char keyLow) {
        this.privateKey = privateKey;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public boolean isPrivate() {
        return privateKey;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
