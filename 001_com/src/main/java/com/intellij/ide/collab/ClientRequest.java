package com.intellij.ide.collab;

/** A request of a collaboration client: the client, the element it asks about and how it was made. */
public class ClientRequest {
  private final ClientContext client;
  private final long key;
  private final Element2 element;
  private final boolean direct;
  private final boolean flagged;

  public ClientRequest(ClientContext client, long key, Element2 element, boolean direct, boolean flagged) {
    this.client = client;
    this.key = key;
    this.element = element;
    this.direct = direct;
    this.flagged = flagged;
  }
}
