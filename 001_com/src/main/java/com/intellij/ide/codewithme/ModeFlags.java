package com.intellij.ide.codewithme;

/** The restart prompt's name for the {@link ControlFlags} switch. */
final class ModeFlags {
  private ModeFlags() {
  }

  static int mode() {
    return ControlFlags.primary();
  }

  static int altMode() {
    return ControlFlags.secondary();
  }
}
