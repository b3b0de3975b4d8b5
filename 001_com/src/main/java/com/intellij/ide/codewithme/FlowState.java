package com.intellij.ide.codewithme;

/** The onboarding dialog's name for the {@link ControlFlags} switch. */
final class FlowState {
  private FlowState() {
  }

  static int primary() {
    return ControlFlags.primary();
  }

  static int secondary() {
    return ControlFlags.secondary();
  }
}
