package com.quasania.coroutines;

/** The licence state kept for one product. */
public class LicenseStatus {
    private final AppContext context;

    public LicenseStatus(AppContext context) {
        this.context = context;
    }
}
