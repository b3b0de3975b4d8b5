package com.intellij.ide.consent2;

import com.intellij.ide.ticket.ConsentFuture;
import com.intellij.ide.ticket.ConsentResult;

/** Binds a consent session to the answer of one subscription. */
public class SessionBinding extends RemoteBase {
  private final ConsentFuture subscription;
  private ConsentResult owner;

  SessionBinding(ClientSessionImpl session, ConsentFuture subscription) {
    super(session);
    this.subscription = subscription;
  }

  @Override
  protected void setOwner(long key, ConsentResult owner) {
    this.owner = owner;
    fireChanged(key);
  }

  @Override
  public boolean isDirty(long key) {
    return owner == null;
  }

  @Override
  void fireChanged(long key) {
    ServiceState state = session.resolveService(key);
    observers.forEach(observer -> observer.onAction(state));
  }
}
