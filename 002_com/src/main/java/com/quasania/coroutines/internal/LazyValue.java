package com.quasania.coroutines.internal;

import java.util.function.Supplier;

/** A value computed on first use. */
final class LazyValue<T> {
    private Supplier<T> supplier;
    private T value;

    LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    synchronized T get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
