package com.intellij.ide.u.m.u;

// Holds the current value kept for a key in K.
final class d<T> {
  private final T u;

  d(T value) {
    u = value;
  }

  T u() {
    return u;
  }
}
