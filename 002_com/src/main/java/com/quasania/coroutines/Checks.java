package com.quasania.coroutines;

import com.jetbrains.net.client.UrlBuilder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The licensing checks in force; {@link #current()} is never null while the plug-in runs. */
public class Checks {
    private static final Checks[] CURRENT = {new Checks()};
    private final Urls urls = new Urls();
    private final ProductInfo productInfo = new ProductInfo();

    public static Checks[] current() {
        return CURRENT;
    }

    public static Checks getInstance() {
        return CURRENT[0];
    }

    /** Which check the key names is hidden; none passes here, so the start goes through the licence dialog. */
    public boolean check(long key) {
        return false;
    }

    public Urls getUrls() {
        return urls;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    /** The account hub's pages; the hub's address is a setting (see {@link UrlBuilder}). */
    public static final class Urls {
        private final AccountLinks accountLinks = new AccountLinks();

        /** The hub's trial page for the product; the option does not change the page. */
        public String getTrialUrl(AppContext context, boolean option) {
            String code = context != null ? context.getCode() : null;
            return UrlBuilder.getServerUrl(0L) + (code != null ? "?product=" + encode(code) : "");
        }

        public AccountLinks getAccountLinks() {
            return accountLinks;
        }
    }

    /** The hub's page of an account, for a product and build. */
    public static final class AccountLinks {
        /** The page's address, or null without an account. */
        public String buildAccountUrl(long key, String code, String build, String accountId) {
            if (accountId == null) {
                return null;
            }
            return UrlBuilder.getServerUrl(key) + "?product=" + encode(code) + "&build=" + encode(build)
                    + "&account=" + encode(accountId);
        }
    }

    /** The running product's build number, from the setting {@code app.build}. */
    public static final class ProductInfo {
        public int getBuildNumber() {
            return Integer.getInteger("app.build", 0);
        }
    }
}
