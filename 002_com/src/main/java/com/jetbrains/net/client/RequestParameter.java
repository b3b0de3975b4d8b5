package com.jetbrains.net.client;

import java.lang.reflect.Method;

/** One parameter of a request: its name and the getter that reads its value. */
final class RequestParameter {
    private final String name;
    private final Method accessor;

    RequestParameter(String name, Method accessor) {
        this.name = name;
        this.accessor = accessor;
    }

    String getName() {
        return name;
    }

    Method getAccessor() {
        return accessor;
    }
}
