package com.intellij.ide.collab.ticket;

/** The switch the feedback request reads before its steps; it stays off, so every step runs. */
final class FlowGuard {
  private static int flag;

  private FlowGuard() {
  }

  static int primary() {
    return flag;
  }

  static int secondary() {
    return flag == 0 ? 1 : 0;
  }
}
