package com.jetbrains.net.client;

/** Thrown when a response passes only the check of another request method than the one asked for. */
public class ResponseModeMismatchException extends ApiException {
    public ResponseModeMismatchException() {
    }
}
