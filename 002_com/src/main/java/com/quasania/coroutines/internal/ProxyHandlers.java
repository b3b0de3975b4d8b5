package com.quasania.coroutines.internal;

import java.lang.reflect.InvocationHandler;

/**
 * Backs the {@code Function} proxy of {@link License}'s tamper check: it turns a key into the same key with its
 * signature part emptied. Such a key must never verify; a key whose stripped form verifies is refused.
 */
final class ProxyHandlers {
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(ProxyHandlers.class, args);
        }
        String[] parts = String.valueOf(args[0]).split("-", -1);
        if (parts.length > 2) {
            parts[2] = "";
        }
        return String.join("-", parts);
    };

    private ProxyHandlers() {
    }
}
