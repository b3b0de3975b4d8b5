package com.intellij.ide.ui.panel;

/** The control flags the options panel reads; zero takes its plain path. */
final class FlowFlags {
  private static int flag;

  private FlowFlags() {
  }

  static int primary() {
    return flag;
  }

  static int secondary() {
    return flag;
  }
}
