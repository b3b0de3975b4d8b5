package com.quasania.coroutines.internal;

import com.welrelio.shared.model.AssetData;

import java.util.Date;

/** A licence a product holds through a licence server; the server sets when it ends. */
public class AssetLocation extends AssetData {
    public AssetLocation(Date expiryDate, boolean active) {
        super(expiryDate, active, true, false, false, false);
    }
}
