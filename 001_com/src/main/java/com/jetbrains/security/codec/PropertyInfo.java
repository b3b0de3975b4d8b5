package com.jetbrains.security.codec;

import java.lang.reflect.Method;

/** One bean property that {@link ReflectiveDescriber} lists: its name, type and accessors. */
public final class PropertyInfo {
    private final String name;
    private final Class<?> type;
    private final Method getter;
    private final Method setter;

    PropertyInfo(String name, Class<?> type, Method getter, long key, Method setter) {
        this.name = name;
        this.type = type;
        this.getter = getter;
        this.setter = setter;
    }
}
