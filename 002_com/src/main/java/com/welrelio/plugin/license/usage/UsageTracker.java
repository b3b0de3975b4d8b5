package com.welrelio.plugin.license.usage;

import com.intellij.openapi.diagnostic.Logger;

/** Records what users do in the licensing dialogs. */
public final class UsageTracker {
    private static final Logger LOG = Logger.getInstance(UsageTracker.class);
    private static final UsageTracker INSTANCE = new UsageTracker();

    private UsageTracker() {
    }

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public void logUsage(UsageEvent event, long key) {
        LOG.info("usage: " + event);
    }

    public void logTrialStarted(int keyHigh, short keyMid, char keyLow) {
        LOG.info("usage: trial started");
    }

    public void logTrialEvent(TrialEvent event, long key) {
        LOG.info("usage: " + event);
    }

    public void track(long key, boolean enabled, boolean allowed, boolean hasListeners) {
        LOG.info("usage: startup enabled=" + enabled + " allowed=" + allowed + " listeners=" + hasListeners);
    }

    public void trackLicense(boolean enabled, long key, LicenseType type) {
        LOG.info("usage: licence " + type + " enabled=" + enabled);
    }

    public void end() {
        LOG.info("usage: startup done");
    }

    public void logError(ErrorKind kind, long key) {
        LOG.info("usage: error " + kind);
    }
}
