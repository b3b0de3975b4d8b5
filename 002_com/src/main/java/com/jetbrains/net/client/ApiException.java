package com.jetbrains.net.client;

/** Thrown when the account hub's answer cannot be used: it does not verify, or reports an error. */
public class ApiException extends Exception {
    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
