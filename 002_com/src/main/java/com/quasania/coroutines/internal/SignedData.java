package com.quasania.coroutines.internal;

/** A licence with the signature made over its key. */
final class SignedData {
    final License license;
    final byte[] signature;

    SignedData(License license, byte[] signature) {
        this.license = license;
        this.signature = signature;
    }
}
