package com.quasania.coroutines.internal;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The name of a field of a JSON payload. */
public final class FieldKey {
    final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }

    /** The text of a Base64-encoded field value, or null for none. */
    public Object decode(Object value) {
        return value == null ? null : new String(Base64.getDecoder().decode(String.valueOf(value)), StandardCharsets.UTF_8);
    }
}
