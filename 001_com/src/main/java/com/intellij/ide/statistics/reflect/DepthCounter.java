package com.intellij.ide.statistics.reflect;

/** Nesting depth of the logger's calls; the logger branches on it. */
final class DepthCounter {
  private static volatile int depth;

  private DepthCounter() {
  }

  static int current() {
    return depth;
  }

  static int depth() {
    return depth;
  }

  static void setDepth(int value) {
    depth = value;
  }
}
