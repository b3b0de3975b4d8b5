package com.quasania.coroutines.progress;

import com.quasania.coroutines.AppContext;

/** A product whose licence still waits to be refreshed. */
public interface PendingItem {
    AppContext getContext();
}
