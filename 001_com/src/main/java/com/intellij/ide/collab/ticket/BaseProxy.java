package com.intellij.ide.collab.ticket;

import com.intellij.ide.codewithme.ComponentNode;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.ticket.Element2;

import java.util.Collection;

/** A proxy of a feedback task's session state: its clients, their entries and requests, and the task's start. */
public abstract class BaseProxy {
  private final AbstractFeedbackTask task;
  private final String name;

  protected BaseProxy(AbstractFeedbackTask task, String name) {
    this.task = task;
    this.name = name;
  }

  public abstract ClientContext findCurrent(long key);

  public abstract ComponentNode getState(long key);

  public abstract ClientContext getOwner(long key);

  public abstract Collection getEntries(long key);

  public abstract ClientRequest findState(long key, ClientContext client);

  public abstract boolean containsState(long key, ClientContext client);

  public abstract Collection getEntriesFor(long key, ClientContext client);

  public abstract ClientRequest resolve(ClientContext client, Element2 element, long key);

  public abstract String getName(long key, ClientContext client);

  public abstract void refresh(long key, ClientContext client);

  public abstract void initialize(boolean abort, long key);
}
