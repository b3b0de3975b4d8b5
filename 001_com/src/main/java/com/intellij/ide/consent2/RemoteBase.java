package com.intellij.ide.consent2;

import com.intellij.ide.consent.status.ServiceStatus;
import com.intellij.ide.ticket.ConsentResult;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Collection;

/** What a consent session delegates to: it keeps the session's listeners and observers and the status it reached. */
public abstract class RemoteBase {
  final ClientSessionImpl session;
  final Collection<Event> events = new ArrayList<>();
  final Collection<Observer> observers = new ArrayList<>();
  private ServiceStatus status = new ServiceStatus(null);

  RemoteBase(ClientSessionImpl session) {
    this.session = session;
  }

  protected abstract void setOwner(long key, ConsentResult owner);

  public abstract boolean isDirty(long key);

  abstract void fireChanged(long key);

  public void refresh(long key) {
    fireChanged(key);
  }

  boolean headless(long key) {
    return GraphicsEnvironment.isHeadless();
  }

  void attach(long key) {
    fireChanged(key);
  }

  void subscribe(long key) {
    fireChanged(key);
  }

  void stopProcess(long key) {
    status = new ServiceStatus(status.getServiceType());
  }

  ServiceStatus resolveStatus(long key) {
    return status;
  }

  void setStatus(ServiceStatus status) {
    this.status = status;
  }
}
