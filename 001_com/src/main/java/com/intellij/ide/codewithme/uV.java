package com.intellij.ide.codewithme;

// Helps a panel W with the presentation, session and context it was made for.
public class uV {
  private final com.intellij.ide.u.K.w u;
  private final com.intellij.ide.u.m.up m;
  private final com.intellij.ide.u.c K;

  public uV(com.intellij.ide.u.K.w presentation, long key, com.intellij.ide.u.m.up session,
      com.intellij.ide.u.c context) {
    u = presentation;
    m = session;
    K = context;
  }
}
