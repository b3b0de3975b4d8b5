package com.intellij.ide.codewithme;

/** The level the dialogs' helpers run at; while it is not zero they check their arguments. */
final class NotificationHelper {
  private static volatile int level = 1;

  private NotificationHelper() {
  }

  static int getMode() {
    return level;
  }

  static int getThreshold() {
    return level;
  }
}
