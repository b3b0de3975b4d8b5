package com.intellij.ide.codewithme;

/** One frame of a session call in progress. */
public class CallFrame {
  /** The call frame running on the current thread, kept by the statistics frame holder. */
  public static com.intellij.ide.statistics.CallFrame current() {
    return com.intellij.ide.statistics.CallFrame.current();
  }
}
