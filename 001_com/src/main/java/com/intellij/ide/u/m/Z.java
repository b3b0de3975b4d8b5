package com.intellij.ide.u.m;

import com.intellij.openapi.application.Application;

// Told of the application once it is ready.
@FunctionalInterface
public interface Z {
  void u(Application application);
}
