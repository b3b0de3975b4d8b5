package com.intellij.ide.codewithme;

/** Runs an action when a bound model asks for it. */
public interface ActionCallback2 {
  void runAction(long key);

  /** The position of this callback among the constants of its enum; -1 for a callback that is no enum constant. */
  default int ordinal() {
    return -1;
  }
}
