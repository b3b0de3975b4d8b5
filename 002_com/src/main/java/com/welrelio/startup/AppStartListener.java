package com.welrelio.startup;

import com.intellij.ide.AppLifecycleListener;

/**
 * Runs the starter when the application has started.
 */
final class AppStartListener implements AppLifecycleListener {
  private final Runnable starter;

  AppStartListener(Runnable starter) {
    this.starter = starter;
  }

  @Override
  public void appStarted() {
    starter.run();
  }
}
