package com.intellij.ide.ticket;

/** Hands the value met under one field name (the default key) to its handler. */
final class NamedValueHandler implements JsonVisitor {
  private final String key;
  private final JsonHandler handler;

  NamedValueHandler(String key, long token, JsonHandler handler) {
    this.key = key;
    this.handler = handler;
  }
}
