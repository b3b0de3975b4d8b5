package com.quasania.coroutines.internal;

import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.Disposable2;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** One product's part of a licence task: what it started, and whether it is done. */
abstract class TaskHolder {
    private final Collection<Disposable2> items = new CopyOnWriteArrayList<>();
    volatile boolean done;

    abstract AppContext getContext();

    Collection<Disposable2> getItems() {
        return items;
    }
}
