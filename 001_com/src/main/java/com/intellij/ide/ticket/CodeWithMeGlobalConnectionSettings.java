package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ClientContext;

/** The connection state of one licensing client: the client, its name and its index. */
final class CodeWithMeGlobalConnectionSettings extends BuildInfo {
  private final ClientContext context;
  private final String clientName;
  private final int index;

  CodeWithMeGlobalConnectionSettings(long key, ClientContext context, String clientName, int index) {
    this.context = context;
    this.clientName = clientName;
    this.index = index;
  }
}
