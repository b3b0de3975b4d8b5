package com.intellij.ide.u.m;

import com.intellij.ide.AppLifecycleListener;

// Runs an action once the application has started.
final class uK implements AppLifecycleListener {
  private final Runnable u;

  uK(Runnable action) {
    u = action;
  }

  @Override
  public void appStarted() {
    u.run();
  }
}
