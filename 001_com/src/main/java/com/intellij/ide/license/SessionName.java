package com.intellij.ide.license;

/** The name a licensing session shows: the host it runs on. */
public final class SessionName {
  private final String hostName;

  public SessionName(String hostName, long key) {
    this.hostName = hostName;
  }
}
