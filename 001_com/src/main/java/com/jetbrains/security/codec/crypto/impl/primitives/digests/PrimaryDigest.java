package com.jetbrains.security.codec.crypto.impl.primitives.digests;

import com.jetbrains.security.codec.crypto.impl.primitives.DigestEngine;

/** One of the digests a signature may name. */
public final class PrimaryDigest extends DigestEngine {
}
