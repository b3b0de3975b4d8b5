package com.jetbrains.certs;

import com.jetbrains.net.client.HttpResponse;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Builds a {@link CertificateChainBuilder} on a PEM text holding the trusted root and, optionally, its revocation list. */
public final class RootCertificates {
    private static final Pattern PEM_BLOCK = Pattern.compile("-----BEGIN ([A-Z0-9 ]+)-----(.*?)-----END \\1-----", Pattern.DOTALL);

    private RootCertificates() {
    }

    public static CertificateChainBuilder chainBuilder(String pem, long key) {
        byte[] root = null;
        byte[] revocationList = new byte[0];
        Matcher matcher = PEM_BLOCK.matcher(pem);
        while (matcher.find()) {
            byte[] der = Base64.getMimeDecoder().decode(matcher.group(2).trim());
            if (matcher.group(1).endsWith("CRL")) {
                revocationList = der;
            } else if (root == null) {
                root = der;
            }
        }
        if (root == null) {
            throw new IllegalArgumentException("no certificate in the trusted root text");
        }
        return new CertificateChainBuilder(new HttpResponse<>(root, revocationList));
    }
}
