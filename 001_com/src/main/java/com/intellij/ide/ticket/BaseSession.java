package com.intellij.ide.ticket;

/** A licensing session; the agreement it was opened with is reached through hidden references. */
public class BaseSession {
  private static int state;

  /** The state the ticket readers check before each step; zero lets every step run. */
  static int stateFlag() {
    return state;
  }

  /** The mode the ticket readers check before each step; non-zero lets every step run. */
  static int modeFlag() {
    return state == 0 ? 1 : 0;
  }
}
