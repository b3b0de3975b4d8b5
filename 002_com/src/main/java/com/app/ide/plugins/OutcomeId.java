package com.app.ide.plugins;

import com.welrelio.shared.model.AssetData;

/** What licensing gave a product: the licence it holds and whether it was paid for. */
public final class OutcomeId {
    private final AssetData assetData;
    private final boolean paid;

    public OutcomeId(AssetData assetData, boolean paid) {
        this.assetData = assetData;
        this.paid = paid;
    }

    public AssetData getAssetData() {
        return assetData;
    }

    public boolean isPaid() {
        return paid;
    }
}
