package com.quasania.coroutines.internal;

import java.lang.reflect.InvocationHandler;

/** Backs a {@code Function} proxy that splits a key text into its dash-separated parts. */
final class SplitHandler {
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(SplitHandler.class, args);
        }
        return String.valueOf(args[0]).split("-");
    };

    private SplitHandler() {
    }
}
