package com.intellij.ide.u.m.u;

// The base of a panel built for a context, a session, a presentation and a model.
public abstract class b {
  private final com.intellij.ide.u.c u;
  private final com.intellij.ide.u.m.up m;
  private final com.intellij.ide.u.K.w K;
  private final com.intellij.ide.codewithme.D l;

  protected b(long key, com.intellij.ide.u.c context, com.intellij.ide.u.m.up session,
      com.intellij.ide.u.K.w presentation, com.intellij.ide.codewithme.D model) {
    u = context;
    m = session;
    K = presentation;
    l = model;
  }

  public abstract void l();
}
