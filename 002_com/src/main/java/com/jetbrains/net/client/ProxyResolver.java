package com.jetbrains.net.client;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

/** Picks the proxy the system's proxy selector gives for an address. */
final class ProxyResolver {
    private ProxyResolver() {
    }

    static Proxy resolve(URL url) throws IOException {
        ProxySelector selector = ProxySelector.getDefault();
        if (selector == null) {
            return Proxy.NO_PROXY;
        }
        try {
            List<Proxy> proxies = selector.select(url.toURI());
            return proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
