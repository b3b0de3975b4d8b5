package com.jetbrains.security.codec;

/** The result of validating a certificate chain. */
public final class EncodedResult {
    private EncodedResult() {
    }
}
