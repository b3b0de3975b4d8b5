package com.quasania.coroutines.internal;

import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.SessionContext;

/** The product, label and retry interval (milliseconds) of a licence task. */
final class TaskInfoImpl implements SessionContext {
    private final AppContext context;
    private final String label;
    private final int retryInterval;

    TaskInfoImpl(AppContext context, String label, int retryInterval) {
        this.context = context;
        this.label = label;
        this.retryInterval = retryInterval;
    }

    @Override
    public long getRetryInterval() {
        return retryInterval;
    }
}
