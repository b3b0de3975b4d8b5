package com.intellij.ide.u.m.u;

// The base of a panel built for a component, a session and a model.
public abstract class z {
  private final com.intellij.ide.u.c u;
  private final com.intellij.ide.u.m.up m;
  private final com.intellij.ide.codewithme.D K;

  protected z(long key, com.intellij.ide.u.c component, com.intellij.ide.u.m.up context,
      com.intellij.ide.codewithme.D model) {
    u = component;
    m = context;
    K = model;
  }
}
