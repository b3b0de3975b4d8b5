package com.quasania.coroutines.internal;

/**
 * The public key licence signatures are checked with. The code keeps it among its hidden resources and this build
 * holds no decoder for them, so asking for it fails: no signature verifies without it.
 */
final class LicenseKeys {
    private LicenseKeys() {
    }

    static String publicKey() {
        throw new IllegalStateException("The licence public key is a hidden resource: this build has no decoder for it");
    }
}
