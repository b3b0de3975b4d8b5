package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ClientContext;

import java.util.Date;

/** Terms of a licence state kept in a file: the product, its dates, its name and the file's path. */
public final class RemoteFileEntry implements TicketStore {
  private final ClientContext product;
  private final Date from;
  private final Date until;
  private final String name;
  private final String path;
  private final String sourcePath;

  public RemoteFileEntry(ClientContext product, Date from, Date until, String name, long key, String path, String sourcePath) {
    this.product = product;
    this.from = from;
    this.until = until;
    this.name = name;
    this.path = path;
    this.sourcePath = sourcePath;
  }
}
