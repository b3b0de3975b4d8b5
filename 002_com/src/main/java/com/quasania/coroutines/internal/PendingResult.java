package com.quasania.coroutines.internal;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A value that is computed elsewhere; a caller waits for it a bounded time and takes the fallback when it fails or is late. */
public final class PendingResult<T> {
    private final CompletableFuture<T> future;
    private final T fallback;

    public PendingResult(CompletableFuture<T> future, T fallback) {
        this.future = future;
        this.fallback = fallback;
    }

    public T get(long timeout, TimeUnit unit) {
        try {
            return future.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return fallback;
        } catch (ExecutionException | TimeoutException e) {
            return fallback;
        }
    }
}
