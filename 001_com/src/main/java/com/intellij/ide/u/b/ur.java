package com.intellij.ide.u.b;

// Holds the control flag that the methods of this package read; 0 takes their plain path.
public class ur {
  private static int u;

  public static int K() {
    return u;
  }

  public static int m() {
    return u;
  }
}
