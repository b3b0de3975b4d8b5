package com.quasania.coroutines.internal;

import java.lang.reflect.InvocationHandler;
import java.text.DateFormat;

/** Backs a {@code Function} proxy that turns a date into its text for a notification. */
final class DateTextHandler {
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(DateTextHandler.class, args);
        }
        return DateFormat.getDateInstance(DateFormat.LONG).format(args[0]);
    };

    private DateTextHandler() {
    }
}
