// Stands in for the host's data-sharing consent.
package com.intellij.ide.gdpr;

public final class Consent {
  private final String id;
  private final String text;

  public Consent(String id, String text) {
    this.id = id;
    this.text = text;
  }

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }
}
