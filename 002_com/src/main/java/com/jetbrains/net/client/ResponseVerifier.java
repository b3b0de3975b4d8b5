package com.jetbrains.net.client;

/**
 * Checks that a response comes from the account hub. The hub signs its responses with a certificate that the code
 * keeps among its hidden resources; this build holds no decoder for them, so no response verifies and every one is
 * refused.
 */
final class ResponseVerifier {
    private ResponseVerifier() {
    }

    static HttpResponse<String, String> verify(long key, String response, RequestMethod method) throws ApiException {
        throw new ApiException("The response cannot be verified: the account hub's certificate is a hidden resource");
    }
}
