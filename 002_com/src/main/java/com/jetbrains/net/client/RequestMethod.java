package com.jetbrains.net.client;

import com.jetbrains.net.client.crypto.rsa.keys.spec.RsaKeyParameters;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;

/** Which check a server response has to pass; also verifies RSA signatures for certificate chains. */
public enum RequestMethod {
    DEFAULT,
    CUSTOM,
    ALTERNATE;

    /**
     * The verifier for an RSA signature algorithm (its name and a fresh {@link Signature}),
     * or null when the algorithm is not RSA-based or not available.
     */
    public static HttpResponse<String, Signature> forAlgorithm(int keyHigh, String algorithm, short keyMid, char keyLow) {
        if (algorithm == null || !algorithm.toUpperCase(Locale.ROOT).endsWith("WITHRSA")) {
            return null;
        }
        try {
            return new HttpResponse<>(algorithm, Signature.getInstance(algorithm));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** Verifies the signature of the data with the given public RSA key. */
    public static boolean verify(long key, HttpResponse verifier, RsaKeyParameters keyParameters, byte[] data, byte[] signature) {
        try {
            Signature instance = (Signature) verifier.second;
            instance.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(keyParameters.getModulus(), keyParameters.getExponent())));
            instance.update(data);
            return instance.verify(signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
