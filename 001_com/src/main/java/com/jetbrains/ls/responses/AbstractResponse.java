package com.jetbrains.ls.responses;

/** What every account hub response carries: its outcome and message. */
public class AbstractResponse {
    private final ResponseCode responseCode;
    private final String message;

    public AbstractResponse(ResponseCode responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
