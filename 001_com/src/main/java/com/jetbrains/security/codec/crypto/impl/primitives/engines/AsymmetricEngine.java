package com.jetbrains.security.codec.crypto.impl.primitives.engines;

/** The public-key engine that opens a signature block. */
public final class AsymmetricEngine {
}
