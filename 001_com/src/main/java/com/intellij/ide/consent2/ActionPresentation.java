package com.intellij.ide.consent2;

import com.intellij.ide.consent.status.ServiceStatus;
import com.jetbrains.security.codec.ChildEntry;

import java.util.concurrent.CompletableFuture;

/** A consent session as its dialogs and panels see it. */
public interface ActionPresentation extends Settings {
  CompletableFuture invokeFuture(long key);

  void attach(long key, ChildEntry node);

  void scheduleUpdate(boolean persistent, String remoteEnv, long key);

  void flushObservers(long key);

  ServiceState resolveService(long key);

  ServiceStatus fetchStatus(long key);

  void addEvent(Event event, long key);

  void removeEvent(Event event, long key);

  void addObserver(long key, Observer observer);

  void removeObserver(long key, Observer observer);
}
