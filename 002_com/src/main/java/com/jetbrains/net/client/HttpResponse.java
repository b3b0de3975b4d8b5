package com.jetbrains.net.client;

/** Two values handed back together: a status and its body, or the two parts of a lookup. */
public final class HttpResponse<A, B> {
    public final A first;
    public final B second;

    public HttpResponse(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
