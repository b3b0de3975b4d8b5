// Stands in for the host's executor of the Swing event thread.
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;
import javax.swing.SwingUtilities;

public final class EdtExecutorService {
  private EdtExecutorService() {
  }

  public static Executor getInstance() {
    return SwingUtilities::invokeLater;
  }
}
