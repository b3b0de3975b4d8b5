package com.intellij.ide.u.m.u;

import javax.swing.Icon;

// A link shown by a panel: its text, icon and target.
public class w {
  private final String u;
  private final Icon m;
  private final String K;

  public w(String text, Icon icon, String target, long key) {
    u = text;
    m = icon;
    K = target;
  }
}
