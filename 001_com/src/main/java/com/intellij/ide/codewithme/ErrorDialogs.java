package com.intellij.ide.codewithme;

import com.intellij.ide.licensing.CallSink;
import com.intellij.ide.license.SessionName;

/** Shows a licensing session's errors to its user, titled with the session's name. */
public class ErrorDialogs implements CallSink {
  private final SessionName sessionName;

  public ErrorDialogs(SessionName sessionName, long key) {
    this.sessionName = sessionName;
  }
}
