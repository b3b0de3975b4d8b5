package com.intellij.ide.binding;

import com.intellij.ide.codewithme.ActionCallback2;

/** Binds a model's properties through hidden references; it runs its callback's actions. */
public abstract class ReflectiveModelBinder {
  protected final long key;
  protected final ActionCallback2 callback;

  protected ReflectiveModelBinder(long key, ActionCallback2 callback) {
    this.key = key;
    this.callback = callback;
  }

  /** A value of a bound property; no file calls its members. */
  public static class ModelValue {
  }
}
