// Stands in for the host's shared thread pools.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutorUtil {
  private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, AppExecutorUtil::daemon);
  private static final ExecutorService executor = Executors.newCachedThreadPool(AppExecutorUtil::daemon);

  private AppExecutorUtil() {
  }

  private static Thread daemon(Runnable task) {
    Thread thread = new Thread(task, "ApplicationImpl pooled thread");
    thread.setDaemon(true);
    return thread;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return scheduler;
  }

  public static ExecutorService getAppExecutorService() {
    return executor;
  }
}
