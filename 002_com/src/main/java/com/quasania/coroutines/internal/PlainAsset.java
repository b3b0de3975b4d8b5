package com.quasania.coroutines.internal;

import java.util.Date;

/** A licence as the plug-in reads it: its key, product, dates and kind. */
public interface PlainAsset {
    String getKey();

    CertificateValidator getValidator();

    String getProduct();

    Date getExpiryDate();

    boolean isValid();

    boolean checkValid(boolean net);

    Date getNetworkDate();

    String getKeyText();

    boolean isExpired();

    boolean isTrial();

    boolean isPro();

    boolean isRevoked();

    boolean isOffline();

    int getLevel();

    Date getIssueDate();
}
