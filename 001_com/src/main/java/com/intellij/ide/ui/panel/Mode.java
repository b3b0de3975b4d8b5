package com.intellij.ide.ui.panel;

/** The control flag the connection panel reads; zero takes its plain path. */
final class Mode {
  private static int flag;

  private Mode() {
  }

  static int current() {
    return flag;
  }
}
