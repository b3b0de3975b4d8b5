package com.quasania.coroutines.progress;

import com.intellij.openapi.diagnostic.Logger;

/** Writes what licence tasks report to the log, with the platform they ran on. */
public final class ProgressRecorder {
    private static final Logger LOG = Logger.getInstance(ProgressRecorder.class);
    private final String platform;

    public ProgressRecorder(long key, String platform) {
        this.platform = platform;
    }

    public void record(String product, Object detail) {
        LOG.info(product + " (" + platform + "): " + detail);
    }
}
