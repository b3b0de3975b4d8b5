package com.intellij.ide.licensing;

/** The modes the licence state reads before each step; the primary mode is on, so every step runs. */
public final class ListenerModes {
  private final boolean primary = true;

  ListenerModes() {
  }

  public boolean isPrimaryMode() {
    return primary;
  }

  public boolean isSecondaryMode() {
    return !primary;
  }
}
