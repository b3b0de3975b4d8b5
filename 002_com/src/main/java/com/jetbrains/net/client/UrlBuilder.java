package com.jetbrains.net.client;

/**
 * The account hub's addresses. They come from settings: the system property {@code hub.url} (the hub's base address,
 * by default this machine) and {@code hub.userIdUrl} (by default the base address).
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String getServerUrl(long key) {
        return System.getProperty("hub.url", "http://localhost/");
    }

    static String getUserIdUrl(long key) {
        return System.getProperty("hub.userIdUrl", getServerUrl(key));
    }
}
