package com.quasania.coroutines.internal;

import com.login.ui.Account;
import com.quasania.coroutines.AssetParseException;

import java.util.List;

/** What the account hub is asked to issue a licence for: an account (or none), a plan and further products. */
public final class LicenseGrant {
    private final Account account;
    private final LicensePlan plan;
    private final List<String> products;

    public LicenseGrant(Account account, LicensePlan plan, List<String> products) {
        this.account = account;
        this.plan = plan;
        this.products = products;
    }

    /**
     * Asks the account hub for the licence. The hub's answers are refused (none can be verified), so no licence is
     * ever issued here and the request always fails.
     */
    License request() throws AssetParseException {
        throw new AssetParseException("The account hub issued no " + plan + " licence: its answer cannot be verified");
    }
}
