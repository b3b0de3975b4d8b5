package com.intellij.ide.ticket;

/** A key and the text it stands for. */
public class KeyValuePair {
  private final long key;
  private final String value;

  public KeyValuePair(long key, String value) {
    this.key = key;
    this.value = value;
  }
}
