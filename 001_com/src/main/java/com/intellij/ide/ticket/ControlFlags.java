package com.intellij.ide.ticket;

/** The switches the ticket checks read before each step; they are the ones {@link BaseSession} keeps. */
final class ControlFlags {
  private ControlFlags() {
  }

  static int flag() {
    return BaseSession.stateFlag();
  }

  static int primary() {
    return BaseSession.stateFlag();
  }

  static int secondary() {
    return BaseSession.modeFlag();
  }
}
