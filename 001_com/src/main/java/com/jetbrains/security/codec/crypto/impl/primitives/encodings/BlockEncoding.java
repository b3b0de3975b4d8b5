package com.jetbrains.security.codec.crypto.impl.primitives.encodings;

import com.jetbrains.security.codec.crypto.impl.primitives.engines.AsymmetricEngine;

/** The padding that wraps a signature block around the output of its engine. */
public final class BlockEncoding {
    private final AsymmetricEngine engine;

    public BlockEncoding(long key, AsymmetricEngine engine) {
        this.engine = engine;
    }
}
