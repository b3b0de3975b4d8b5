// Stands in for the host's end-user agreement store: it keeps accepted versions and texts in memory.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String name) {
    return accepted.getOrDefault(name, Version.UNKNOWN);
  }

  public static void updateContent(String name, String text) {
    contents.put(name, text);
  }
}
