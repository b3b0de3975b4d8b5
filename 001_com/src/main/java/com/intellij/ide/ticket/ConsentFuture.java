package com.intellij.ide.ticket;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The answer to a consent subscription, still to come. */
public class ConsentFuture {
  private final Future<ResponseHolder> response;

  public ConsentFuture(Future<ResponseHolder> response) {
    this.response = response;
  }

  /** Waits at most the given time for the answer. */
  public ResponseHolder with(long timeout, TimeUnit unit) {
    try {
      return response.get(timeout, unit);
    }
    catch (InterruptedException | ExecutionException | TimeoutException e) {
      throw new IllegalStateException(e);
    }
  }
}
