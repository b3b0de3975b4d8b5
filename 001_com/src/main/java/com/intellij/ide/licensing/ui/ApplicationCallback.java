package com.intellij.ide.licensing.ui;

import com.intellij.openapi.application.Application;

/** Called with the application once a licensing session may show its result. */
@FunctionalInterface
public interface ApplicationCallback {
  void run(Application application);
}
