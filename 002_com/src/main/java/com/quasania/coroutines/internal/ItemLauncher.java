package com.quasania.coroutines.internal;

import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.progress.PendingItem;

import java.io.File;

/** The part of a licence refresh for one pending product, with the key and licence file it uses. */
final class ItemLauncher extends TaskHolder {
    private final LicenseRefreshTask task;
    private final PendingItem item;
    private final String key;
    private final File licenseFile;

    ItemLauncher(LicenseRefreshTask task, PendingItem item, String key, File licenseFile) {
        this.task = task;
        this.item = item;
        this.key = key;
        this.licenseFile = licenseFile;
    }

    @Override
    AppContext getContext() {
        return item.getContext();
    }
}
