// Stands in for the host's runner of tasks on the Swing event thread.
package com.intellij.util.ui;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public final class EdtInvocationManager {
  private EdtInvocationManager() {
  }

  public static void invokeAndWaitIfNeeded(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException)cause;
      if (cause instanceof Error) throw (Error)cause;
      throw new RuntimeException(cause);
    }
  }
}
