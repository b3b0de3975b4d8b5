package com.intellij.ide.collab.ticket;

import com.intellij.ide.codewithme.ControlFlags;

/** The feedback request's name for the {@link ControlFlags} switch. */
final class FlowGuard {
  private FlowGuard() {
  }

  static int primary() {
    return ControlFlags.primary();
  }

  static int secondary() {
    return ControlFlags.secondary();
  }
}
