package com.quasania.coroutines;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Runs tasks after a delay on a daemon thread of its own, so it works before the application is there.
 */
public final class DeferredChain {
  private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
    Thread thread = new Thread(task, "DeferredChain");
    thread.setDaemon(true);
    return thread;
  });

  private DeferredChain() {
  }

  public static void schedule(long delayMillis, Runnable task, long key) {
    scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }

  /** A deferred that completes with the function's result on the given deferred's value, or fails as it does. */
  public static Deferred<Object> then(CoroutineScope scope, Deferred<?> deferred, Function<Object, Object> next, long key) {
    CompletableDeferred<Object> chained = CompletableDeferredKt.CompletableDeferred(null);
    deferred.invokeOnCompletion(cause -> {
      if (cause != null) {
        chained.completeExceptionally(cause);
      } else {
        try {
          chained.complete(next.apply(deferred.getCompleted()));
        } catch (Throwable e) {
          chained.completeExceptionally(e);
        }
      }
      return Unit.INSTANCE;
    });
    return chained;
  }
}
