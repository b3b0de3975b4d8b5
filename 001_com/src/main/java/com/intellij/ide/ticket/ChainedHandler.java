package com.intellij.ide.ticket;

/** Hands each value met to a chain of handlers, with one handler that ends the walk. */
final class ChainedHandler implements JsonVisitor {
  private final JsonHandler[] links;
  private final JsonHandler handler;

  ChainedHandler(long token, JsonHandler[] links, JsonHandler handler) {
    this.links = links;
    this.handler = handler;
  }
}
