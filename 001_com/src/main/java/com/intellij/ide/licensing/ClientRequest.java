package com.intellij.ide.licensing;

import com.intellij.ide.ticket.Element2;

/** A request a licensing client made; no file calls its members by name. */
public class ClientRequest {
  private final ClientContext client;
  private final Element2 element;
  private final boolean requested;
  private final boolean active;

  public ClientRequest(ClientContext client, long key, Element2 element, boolean requested, boolean active) {
    this.client = client;
    this.element = element;
    this.requested = requested;
    this.active = active;
  }

  public ClientRequest(ClientContext client, long key) {
    this(client, key, null, false, false);
  }
}
