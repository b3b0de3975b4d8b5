package com.intellij.ide.ticket;

import com.intellij.ide.codewithme.SessionInfo;

import java.util.List;

/** A request sent to a session's handler: the session it is for, where it comes from and the updates it carries. */
public class RemoteRequest {
  private final SessionInfo info;
  private final ClientEnv env;
  private final List updates;
  private final long key;

  public RemoteRequest(SessionInfo info, ClientEnv env, List updates, long key) {
    this.info = info;
    this.env = env;
    this.updates = updates;
    this.key = key;
  }

  public RemoteRequest(long key, SessionInfo info) {
    this(info, null, List.of(), key);
  }
}
