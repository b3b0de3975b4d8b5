package com.intellij.ide.statistics;

/** The frame of a statistics call running on the current thread, if any. */
public final class CallFrame {
  private static final ThreadLocal<CallFrame> CURRENT = new ThreadLocal<>();

  private CallFrame() {
  }

  public static CallFrame current() {
    return CURRENT.get();
  }
}
