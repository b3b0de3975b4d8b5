package com.intellij.ide.u.m.u;

// Ends a subscription made through G.
@FunctionalInterface
public interface m {
  void u();
}
