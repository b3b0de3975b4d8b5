package com.intellij.ide.client.codewithme;

/** The switch the client helpers read before their steps; it stays off. */
final class RuntimeFlags {
  private static int flag;

  private RuntimeFlags() {
  }

  static int primaryFlag() {
    return flag;
  }

  static int secondaryFlag() {
    return flag;
  }
}
