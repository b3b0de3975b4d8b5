package com.intellij.ide.consent2;

/**
 * Which services a consent covers. Also holds the switches the consent classes read before their steps:
 * the service is remote unless set local, and a panel flips the checked switch once it is built.
 */
public enum ServiceState {
  ALL,
  SELECTED;

  private static volatile boolean local;
  private static volatile boolean checked;

  public static boolean isLocal() {
    return local;
  }

  public static boolean isRemote() {
    return !local;
  }

  public static boolean isEnabled() {
    return !local;
  }

  public static boolean isActive() {
    return !local;
  }

  public static boolean current() {
    return !local;
  }

  public static boolean checked() {
    return checked;
  }

  public static boolean unchecked() {
    return !checked;
  }

  public static void setChecked(boolean value) {
    checked = value;
  }
}
