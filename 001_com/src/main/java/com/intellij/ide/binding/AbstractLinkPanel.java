package com.intellij.ide.binding;

import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.licensing.ClientContext;

/** Binds a session host's model for a client: it keeps the client, session and services, and its named flags. */
public abstract class AbstractLinkPanel extends ReflectiveModelBinder {
  protected final ClientContext context;
  protected final ClientSession2 session;
  protected final ServiceState serviceState;

  protected AbstractLinkPanel(long key, ClientContext context, ClientSession2 session, ServiceState serviceState,
                              ActionCallback2 callback) {
    super(key, callback);
    this.context = context;
    this.session = session;
    this.serviceState = serviceState;
  }

  public abstract void setFlag(long key, String name, boolean value);

  public abstract boolean hasFlag(String name, long key);

  public abstract boolean isSuppressed(long key);
}
