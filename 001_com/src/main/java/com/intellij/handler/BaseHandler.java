package com.intellij.handler;

/** A handler of licence texts; its {@link Binding} is the licence or session it was bound to. */
public class BaseHandler {
  /** What a handler is bound to; a licence ticket is one. No file calls its members by name. */
  public interface Binding {
  }
}
