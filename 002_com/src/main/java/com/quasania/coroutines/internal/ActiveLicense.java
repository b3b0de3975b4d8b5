package com.quasania.coroutines.internal;

import com.quasania.coroutines.AssetParseException;

/** A licence a product gets from the account hub without a login; the hub issues it for its grant. */
public class ActiveLicense {
    private final LicenseGrant defaultGrant;
    private LicenseGrant grant;

    public ActiveLicense(LicenseGrant defaultGrant) {
        this.defaultGrant = defaultGrant;
    }

    public LicenseGrant getDefaultGrant() {
        return defaultGrant;
    }

    public void setGrant(LicenseGrant grant) {
        this.grant = grant;
    }

    public License getAssetData() throws AssetParseException {
        return grant.request();
    }
}
