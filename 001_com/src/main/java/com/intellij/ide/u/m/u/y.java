package com.intellij.ide.u.m.u;

// Updates a panel from its model.
public interface y {
  void B(long key);
}
