package com.intellij.ide.codewithme;

/** The switch the session dialogs and proxies read before their steps; it stays off, so every step runs. */
public final class ControlFlags {
  private static int flag;

  private ControlFlags() {
  }

  static int expectedZero() {
    return flag;
  }

  static int expectedNonZero() {
    return flag == 0 ? 1 : 0;
  }

  public static int primary() {
    return flag;
  }

  public static int secondary() {
    return flag == 0 ? 1 : 0;
  }
}
