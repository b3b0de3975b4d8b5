package com.jetbrains.ls.responses;

/** The account hub's answer to a user id request. */
public class ObtainUserIdResponse extends AbstractResponse {
    private final String body;
    private final long userId;

    public ObtainUserIdResponse(String body, ResponseCode responseCode, String message, long userId) {
        super(responseCode, message);
        this.body = body;
        this.userId = userId;
    }
}
