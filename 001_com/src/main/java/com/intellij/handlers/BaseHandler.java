package com.intellij.handlers;

/** A handler of remote calls; its {@link Binding} is what a handler is bound to for a client. */
public class BaseHandler {
  /** What a handler is bound to for a client; no file calls its members. */
  public static class Binding {
  }
}
