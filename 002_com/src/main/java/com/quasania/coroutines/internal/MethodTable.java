package com.quasania.coroutines.internal;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.Method;

/**
 * Forwards to ReflectionBridge, which packs arguments and resolves the members the code hides behind encoded ids.
 */
final class MethodTable {
    private MethodTable() {
    }

    static Object[] args(Object... values) {
        return ReflectionBridge.args(values);
    }

    static Object[] noArgs() {
        return ReflectionBridge.noArgs();
    }

    static Method resolve(long id, long key) {
        return ReflectionBridge.resolve(id, key);
    }
}
