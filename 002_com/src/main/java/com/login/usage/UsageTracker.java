package com.login.usage;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.diagnostic.Logger;

/** Records what users do in the login panel. */
public final class UsageTracker {
    private static final Logger LOG = Logger.getInstance(UsageTracker.class);
    private static final UsageTracker INSTANCE = new UsageTracker();

    private UsageTracker() {
    }

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public void logManualLogin() {
        LOG.info("usage: manual login");
    }

    public void logCancel() {
        LOG.info("usage: login cancelled");
    }

    public void logEvent(EventGroup group, String id, FusInputEvent input) {
        LOG.info("usage: " + group + " " + id);
    }
}
