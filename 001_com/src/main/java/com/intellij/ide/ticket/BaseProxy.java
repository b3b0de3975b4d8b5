package com.intellij.ide.ticket;

import com.intellij.ide.codewithme.ComponentNode;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;

import java.util.Collection;

/** A proxy of a remote session's state: its root, its items per client, their names and the session's start. */
public abstract class BaseProxy {
  private final Host host;
  private final String name;

  protected BaseProxy(Host host, String name) {
    this.host = host;
    this.name = name;
  }

  public abstract boolean isSupported();

  public abstract ClientContext findComponent(long key);

  public abstract ComponentNode getInfo(long key);

  public abstract ClientContext getRoot(long key);

  public abstract Collection getAllItems(long key);

  public abstract ClientRequest resolveItem(long key, ClientContext parent);

  public abstract boolean hasItem(long key, ClientContext parent);

  public abstract Collection getItems(long key, ClientContext in);

  public abstract ClientRequest addItem(ClientContext in, Element2 requestInfo, long key);

  public abstract String getName(long key, ClientContext parent);

  public abstract void removeStale(long key, ClientContext parent);

  public abstract void scheduleStartup(boolean runRestarter, long key);
}
