package com.jetbrains.ls.responses;

/** The account hub's answer to a request for the current text of an agreement. */
public class ObtainAgreementResponse extends AbstractResponse {
    public ObtainAgreementResponse(ResponseCode responseCode, String message) {
        super(responseCode, message);
    }
}
