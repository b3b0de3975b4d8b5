package com.jetbrains.security.codec.crypto.impl.primitives.params;

/** The key a signature is checked with. */
public abstract class KeyParameters {
    private final boolean privateKey;

    protected KeyParameters(boolean privateKey) {
        this.privateKey = privateKey;
    }
}
