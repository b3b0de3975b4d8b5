package com.intellij.ide.ui.panel;

/** The control flag the sharing options panel reads: {@link #layoutFlag()} is zero and {@link #checkFlag()} non-zero on its plain path. */
final class FlowGuard {
  private static int flag;

  private FlowGuard() {
  }

  static int layoutFlag() {
    return flag;
  }

  static int checkFlag() {
    return flag == 0 ? 20 : 0;
  }
}
