package com.quasania.coroutines;

import com.welrelio.shared.model.AssetData;

/** The licence state kept for one product. */
public class LicenseStatus {
    private final AppContext context;
    private AssetData asset;
    private boolean trial;

    public LicenseStatus(AppContext context) {
        this.context = context;
    }

    /** Keeps the licence the product holds (null for none) and whether it is a trial. */
    public void setAsset(AssetData asset, boolean trial) {
        this.asset = asset;
        this.trial = trial;
    }

    public AssetData getAsset() {
        return asset;
    }

    public AssetData getAssetData() {
        return asset;
    }

    public boolean isTrial() {
        return trial;
    }
}
