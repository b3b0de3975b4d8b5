package com.intellij.ide.ticket;

import java.util.concurrent.CompletableFuture;

/** The account a consent is asked through. */
public interface AccountSession {
  ConsentFuture subscribe(String name, ConsentRequest request, long key, boolean remote);

  CompletableFuture openAction(long key);
}
