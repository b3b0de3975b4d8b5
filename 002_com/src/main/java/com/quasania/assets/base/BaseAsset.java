package com.quasania.assets.base;

/** A licensed asset that is known by its key. */
public abstract class BaseAsset {
    public abstract String getKey();

    /** The asset as the text a user enters: its key. */
    protected String asText() {
        return getKey();
    }
}
