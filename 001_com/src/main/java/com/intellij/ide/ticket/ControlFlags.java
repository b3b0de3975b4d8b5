package com.intellij.ide.ticket;

/** The switch the ticket checks read before each step; it stays off, so every step runs. */
final class ControlFlags {
  private static int flag;

  private ControlFlags() {
  }

  static int flag() {
    return flag;
  }

  static int primary() {
    return flag;
  }

  static int secondary() {
    return flag == 0 ? 1 : 0;
  }
}
