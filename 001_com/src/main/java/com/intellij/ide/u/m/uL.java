package com.intellij.ide.u.m;

import java.util.List;

import com.intellij.ide.ticket.u9;
import com.intellij.ide.ticket.us;

// An in-product notification that x reads from its XML.
final class uL implements u9 {
  private final us u;
  private final String m;
  private final String K;
  private final String l;
  private final List n;

  uL(us settings, String state, String title, String text, List actions) {
    u = settings;
    m = state;
    K = title;
    l = text;
    n = actions;
  }
}
