package com.jetbrains.net.client;

import java.util.Base64;

/** Base64 encoding of request credentials. */
final class ByteCodec {
    private ByteCodec() {
    }

    static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
