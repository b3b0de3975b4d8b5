package com.intellij.ide.statistics.reflect;

/** A session a logger has open. */
public class SessionHandle {
  final long key;
  final ReflectiveEventLogger logger;

  SessionHandle(long key, ReflectiveEventLogger logger) {
    this.key = key;
    this.logger = logger;
  }
}
