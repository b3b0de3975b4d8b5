package com.intellij.ide.codewithme;

/** The switch the session dialogs and proxies read before their steps; it stays off, so every step runs. */
final class ControlFlags {
  private static int flag;

  private ControlFlags() {
  }

  static int expectedZero() {
    return flag;
  }

  static int expectedNonZero() {
    return flag == 0 ? 1 : 0;
  }

  static int primary() {
    return flag;
  }

  static int secondary() {
    return flag == 0 ? 1 : 0;
  }
}
