package com.intellij.ide.codewithme;

/** Runs an action when a bound model asks for it. */
public interface ActionCallback2 {
  void runAction(long key);
}
