package com.quasania.coroutines.internal;

import java.io.IOException;

/** Thrown by {@link JsonStreamWalker} when the token stream is not well-formed JSON. */
final class JsonSyntaxException extends IOException {
    JsonSyntaxException(String message) {
        super(message);
    }
}
