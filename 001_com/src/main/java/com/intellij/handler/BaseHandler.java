package com.intellij.handler;

/**
 * A handler: of licence texts, of remote calls, of one kind of session call, of a help step or of a session host's call;
 * its {@link Binding} is what it was bound to. No file calls its members by name.
 */
public interface BaseHandler {

  /** What a handler is bound to: a licence ticket, a client's settings or a session. No file calls its members by name. */
  interface Binding {
  }
}
