package com.welrelio.startup;

import com.intellij.openapi.application.Application;

/**
 * Called once the application is ready, or told that it was disposed first.
 */
interface ApplicationHook {
  void onReady(Application application);

  default void onDisposed() {
  }
}
