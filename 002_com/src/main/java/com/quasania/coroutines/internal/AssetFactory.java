package com.quasania.coroutines.internal;

import com.quasania.coroutines.AssetParseException;

/** A licence the account hub issues to a logged-in account for the grant set on it. */
public class AssetFactory {
    private LicenseGrant grant;

    public void setGrant(LicenseGrant grant) {
        this.grant = grant;
    }

    public License getLicenseData() throws AssetParseException {
        return grant.request();
    }
}
