package com.intellij.ide.u.m;

import java.util.function.Consumer;

// What x registers to handle a notification and to clear them all.
final class u1 {
  private final Consumer u;
  private final Runnable m;

  u1(Consumer notificationHandler, Runnable clearAllRunnable) {
    u = notificationHandler;
    m = clearAllRunnable;
  }
}
