package com.intellij.ide.consent2;

/** Is told which services the consent now covers. */
public interface Observer extends RemoteObserver {
  void onAction(ServiceState state);
}
