package com.jetbrains.net.client;

/** Holds the value a check was made on, e.g. the certificate a verified chain ends in. */
public final class CertificateData<T> {
    public final T value;

    public CertificateData(T value) {
        this.value = value;
    }

    public static <C> CertificateData<C> fromCertificate(C certificate) {
        return new CertificateData<>(certificate);
    }
}
