package com.jetbrains.ls.responses;

/** The account hub's answer to a token request: the response body and the HTTP status it came with. */
public class HubAuthTokenResponse extends AbstractResponse {
    private final String body;
    private final int status;

    public HubAuthTokenResponse(String body, ResponseCode responseCode, String message, int status) {
        super(responseCode, message);
        this.body = body;
        this.status = status;
    }
}
