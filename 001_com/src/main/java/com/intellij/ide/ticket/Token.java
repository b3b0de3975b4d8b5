package com.intellij.ide.ticket;

/** A token of a licence ticket: a key and the text it was made from; it is read through hidden references. */
public class Token {
  private final long key;
  private final String value;

  public Token(long key, String value) {
    this.key = key;
    this.value = value;
  }

  /** A token made from the text a function gave back. */
  Token(long key, Object value) {
    this(key, (String) value);
  }
}
