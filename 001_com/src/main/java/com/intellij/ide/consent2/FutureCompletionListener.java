package com.intellij.ide.consent2;

import java.util.concurrent.CompletableFuture;

/** A consent session listener that holds the future the session's answer completes. */
class FutureCompletionListener implements Event {
  private final CompletableFuture future;
  private final long key;

  FutureCompletionListener(CompletableFuture future, long key) {
    this.future = future;
    this.key = key;
  }
}
