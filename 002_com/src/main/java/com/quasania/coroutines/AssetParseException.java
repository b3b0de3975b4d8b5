package com.quasania.coroutines;

/** Thrown when a licence key cannot be parsed or does not verify. */
public class AssetParseException extends Exception {
    public AssetParseException(String message) {
        super(message);
    }

    /** The text to show the user. */
    public String getUserMessage() {
        return getMessage();
    }
}
