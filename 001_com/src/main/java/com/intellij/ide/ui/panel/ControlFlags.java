package com.intellij.ide.ui.panel;

/** The control flag the request panels read; {@link #mode()} is non-zero and {@link #altMode()} zero on their plain path. */
final class ControlFlags {
  private static int flag;

  private ControlFlags() {
  }

  static int altMode() {
    return flag;
  }

  static int mode() {
    return flag == 0 ? 20 : 0;
  }
}
