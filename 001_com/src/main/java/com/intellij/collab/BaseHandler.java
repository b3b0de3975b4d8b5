package com.intellij.collab;

/** A handler of collaboration settings; its {@link Binding} is what a client's settings are bound to. */
public class BaseHandler {
  /** What a client's settings are bound to; no file calls its members by name. */
  public static class Binding {
  }
}
