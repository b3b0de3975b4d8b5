package com.jetbrains.net.client;

/** Turns an HTTP status and response body into the caller's result. */
@FunctionalInterface
public interface ResponseHandler {
    Object handle(int code, String body);
}
